/*
 * Checks that a binding survives a disconnect and rejoin, both in the server's per-player set and
 * in the client copy. It then checks that the binding survives death and respawn on the server.
 */
package garmevio;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

import garmevio.binding.QuickBindingService;
import garmevio.binding.QuickBindings;
import garmevio.client.ClientBindings;

/** Bindings outlast leaving the world and dying. */
class PersistenceTest {

    @Test
    void bindingsSurviveQuitJoinAndRespawn() {
        Play.start();
        Play.bind(6, new ItemStack(Items.SNOWBALL));

        Play.mc.disconnect();
        // The client copy is emptied before rejoining, so the later client check shows the join
        // sent the bindings again rather than the old copy lingering.
        ClientBindings.set(new QuickBindings());
        Play.mc.joinWorld();
        ServerPlayer sp = Play.player();
        assertTrue(QuickBindingService.get(sp).get(6).is(Items.SNOWBALL), "server after join");
        assertTrue(ClientBindings.template(6).is(Items.SNOWBALL), "client after join");

        sp.setHealth(0);
        sp.die(sp.damageSources().generic());
        // respawn returns a new player, and the check reads that one, so the binding must be
        // carried over from the dead player.
        ServerPlayer respawned = Play.mc.getSingleplayerServer().getPlayerList().respawn(sp, false);
        assertTrue(QuickBindingService.get(respawned).get(6).is(Items.SNOWBALL), "server after respawn");
    }
}
