package garmevio.net;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import garmevio.binding.QuickBindingService;
import garmevio.binding.QuickBindings;
import garmevio.use.QuickUseService;

/**
 * All Quick Controls network payloads, over Architectury's loader-agnostic {@code NetworkManager}.
 *
 * <p>Every payload is written and read through {@link RegistryFriendlyByteBuf} so {@link
 * ItemStack} can be component-encoded; every outgoing buffer is created via {@link #buf(ServerPlayer)}.
 *
 * <p>Server-bound receivers are registered in {@link #registerServerReceivers()}. They queue the
 * game-thread work via {@code context.queue(...)} and fetch the player inside the task.
 */
public final class QCNetwork {

    // Client -> server
    public static final ResourceLocation USE_QUICK_SLOT = id("use_quick_slot");
    public static final ResourceLocation SET_BINDING = id("set_binding");
    public static final ResourceLocation CLEAR_BINDING = id("clear_binding");

    // Server -> client
    public static final ResourceLocation START_QUICK_USE = id("start_quick_use");
    public static final ResourceLocation STOP_RESTORE = id("stop_restore");
    public static final ResourceLocation SYNC_BINDINGS = id("sync_bindings");

    private QCNetwork() {}

    /**
     * Every payload id lives in the "garmevio" namespace, so client and server must register
     * the same paths.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("garmevio", path);
    }

    /** A {@link RegistryFriendlyByteBuf} bound to the player's server registries (for ItemStack). */
    private static RegistryFriendlyByteBuf buf(ServerPlayer player) {
        // With no server attached, the buffer falls back to empty registries instead of failing;
        // ItemStack encoding then has no server registries to resolve against.
        MinecraftServer server = player.getServer();
        RegistryAccess.Frozen frozen = server != null ? server.registryAccess() : RegistryAccess.EMPTY;
        return new RegistryFriendlyByteBuf(Unpooled.buffer(), frozen);
    }

    /** Registers all server-bound C2S receivers. */
    public static void registerServerReceivers() {
        NetworkManager.registerReceiver(NetworkManager.Side.C2S, USE_QUICK_SLOT,
                (b, ctx) -> {
                    // Fields are read before queueing, so the game-thread task captures plain
                    // values rather than the buffer.
                    int index = b.readVarInt();
                    ctx.queue(() -> {
                        // The player is fetched inside the task; anything other than a
                        // ServerPlayer is dropped without a reply.
                        Player player = ctx.getPlayer();
                        if (player instanceof ServerPlayer sp) QuickUseService.request(sp, index);
                    });
                });

        NetworkManager.registerReceiver(NetworkManager.Side.C2S, SET_BINDING,
                (buf, ctx) -> {
                    int index = buf.readVarInt();
                    // The read order (varint index, then stack) must match the order the client
                    // wrote them in.
                    ItemStack template = QuickBindings.readStack(buf);
                    ctx.queue(() -> {
                        Player player = ctx.getPlayer();
                        if (player instanceof ServerPlayer sp)
                            QuickBindingService.setFromClient(sp, index, template);
                    });
                });

        NetworkManager.registerReceiver(NetworkManager.Side.C2S, CLEAR_BINDING,
                (b, ctx) -> {
                    int index = b.readVarInt();
                    ctx.queue(() -> {
                        Player player = ctx.getPlayer();
                        if (player instanceof ServerPlayer sp) QuickBindingService.clear(sp, index);
                    });
                });
    }

    // ---- Server -> client senders -----------------------------------------

    /** Sends the player's complete binding set to their client ({@code SYNC_BINDINGS}). */
    public static void sendSyncBindings(ServerPlayer player, QuickBindings bindings) {
        RegistryFriendlyByteBuf buf = buf(player);
        // The layout is whatever QuickBindings.write produces; the client must decode it with the
        // matching reader.
        bindings.write(buf);
        sendSafely(player, SYNC_BINDINGS, buf);
    }

    /** Tells the client a quick use has started from hotbar {@code index} ({@code START_QUICK_USE}). */
    public static void sendStartQuickUse(ServerPlayer player, int index) {
        RegistryFriendlyByteBuf buf = buf(player);
        // The payload is only the hotbar index, as a varint.
        buf.writeVarInt(index);
        sendSafely(player, START_QUICK_USE, buf);
    }

    /** The server finished a quick use. Empty payload. */
    public static void sendStopRestore(ServerPlayer player) {
        sendSafely(player, STOP_RESTORE, buf(player));
    }

    /** Sends the payload, ignoring any runtime failure while sending. */
    private static void sendSafely(ServerPlayer player, ResourceLocation id, RegistryFriendlyByteBuf buf) {
        // Only RuntimeException is swallowed, with no log or retry; callers carry on as if the
        // packet was sent.
        try {
            NetworkManager.sendToPlayer(player, id, buf);
        } catch (RuntimeException e) {
            // Ignored: a failed send must not break the server-side flow.
        }
    }
}
