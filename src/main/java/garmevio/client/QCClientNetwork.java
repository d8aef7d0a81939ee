/*
 * Builds the three client-to-server payloads, each starting with the slot index as a VarInt, and
 * registers the three server-to-client receivers. Each receiver decodes on the network side and
 * then hands its work to ctx.queue. The queued work is a binding swap or a quick-use start or
 * stop.
 */
package garmevio.client;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.item.ItemStack;

import garmevio.binding.QuickBindings;
import garmevio.net.QCNetwork;

/**
 * Client senders and the S2C receiver registration for the custom payloads.
 @see garmevio.net.QCNetwork
 */
public final class QCClientNetwork {
    private QCClientNetwork() {}

    public static void sendUseQuickSlot(int index) {
        RegistryFriendlyByteBuf buf = clientBuf();
        buf.writeVarInt(index);
        NetworkManager.sendToServer(QCNetwork.USE_QUICK_SLOT, buf);
    }

    public static void sendSetBinding(int index, ItemStack template) {
        RegistryFriendlyByteBuf buf = clientBuf();
        buf.writeVarInt(index);
        QuickBindings.writeStack(buf, template);
        NetworkManager.sendToServer(QCNetwork.SET_BINDING, buf);
    }

    public static void sendClearBinding(int index) {
        RegistryFriendlyByteBuf buf = clientBuf();
        buf.writeVarInt(index);
        NetworkManager.sendToServer(QCNetwork.CLEAR_BINDING, buf);
    }

    public static void registerClientReceivers() {
        // The bindings are read before queueing, so the buffer is consumed inside the handler. The
        // queued task replaces the whole client copy at once.
        NetworkManager.registerReceiver(NetworkManager.Side.S2C, QCNetwork.SYNC_BINDINGS, (buf, ctx) -> {
            QuickBindings bindings = QuickBindings.read(buf);
            ctx.queue(() -> ClientBindings.set(bindings));
        });

        NetworkManager.registerReceiver(NetworkManager.Side.S2C, QCNetwork.START_QUICK_USE, (buf, ctx) -> {
            // The index is read but not used, because start takes no argument and always acts on
            // the main hand.
            buf.readVarInt();
            ctx.queue(ClientQuickUse::start);
        });

        NetworkManager.registerReceiver(NetworkManager.Side.S2C, QCNetwork.STOP_RESTORE, (buf, ctx) -> {
            ctx.queue(ClientQuickUse::stop);
        });
    }

    /**
     * The stack stream codec used in sendSetBinding needs registry access. Without a connection,
     * the buffer falls back to RegistryAccess.EMPTY.
     */
    private static RegistryFriendlyByteBuf clientBuf() {
        RegistryAccess.Frozen registries = RegistryAccess.EMPTY;
        Minecraft mc = Minecraft.getInstance();
        if (mc.getConnection() != null) registries = mc.getConnection().registryAccess();
        return new RegistryFriendlyByteBuf(Unpooled.buffer(), registries);
    }
}
