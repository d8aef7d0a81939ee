package garmevio.neoforge;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

import garmevio.GarmeVioCommon;
import garmevio.neoforge.client.GarmeVioNeoForgeClient;
import garmevio.use.QuickUseService;

@Mod("garmevio")
public final class GarmeVioNeoForge {

    /**
     * Attachments are queued on the mod bus before common init runs.
     */
    public GarmeVioNeoForge(IEventBus modBus, Dist dist) {
        QCAttachments.register(modBus);
        GarmeVioCommon.init();
        // Registering the class rather than an instance subscribes only the static handlers.
        NeoForge.EVENT_BUS.register(GarmeVioNeoForge.class);

        // Client hooks are set up only on a client distribution.
        if (dist.isClient()) {
            GarmeVioNeoForgeClient.initClient();
        }
    }

    /**
     * Item-use completion for server players. Lets the quick-use service restore
     * its state and decide the result stack.
     */
    @SubscribeEvent
    public static void onFinish(LivingEntityUseItemEvent.Finish event) {
        // These events fire for every living entity, so only server players are passed on.
        if (event.getEntity() instanceof ServerPlayer player) {
            // The service's return value replaces the stack left after use.
            event.setResultStack(QuickUseService.onFinishRestore(player, event.getResultStack()));
        }
    }

    /**
     * Item-use stop for server players (e.g. cancel or death); hands the
     * stopped use to the quick-use service.
     */
    @SubscribeEvent
    public static void onStop(LivingEntityUseItemEvent.Stop event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            QuickUseService.onUseStopped(player);
        }
    }
}
