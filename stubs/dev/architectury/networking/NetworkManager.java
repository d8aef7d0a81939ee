// Stand-in for Architectury (not served here): only what garmevio calls.
package dev.architectury.networking;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/**
 * In-process loopback between the integrated server and its client. Each receiver reads a fresh
 * buffer over a copy of the bytes written.
 */
public final class NetworkManager {
    private static final Map<Side, Map<ResourceLocation, NetworkReceiver<RegistryFriendlyByteBuf>>> RECEIVERS =
            new EnumMap<>(Map.of(Side.S2C, new HashMap<>(), Side.C2S, new HashMap<>()));

    private NetworkManager() {}

    public enum Side { S2C, C2S }

    @FunctionalInterface
    public interface NetworkReceiver<T> {
        void receive(T value, PacketContext context);
    }

    public interface PacketContext {
        Player getPlayer();

        void queue(Runnable task);
    }

    public static void registerReceiver(Side side, ResourceLocation id, NetworkReceiver<RegistryFriendlyByteBuf> receiver) {
        RECEIVERS.get(side).put(id, receiver);
    }

    /** Reaches the integrated client only if that player has one; otherwise the packet is dropped. */
    public static void sendToPlayer(ServerPlayer player, ResourceLocation id, RegistryFriendlyByteBuf buf) {
        if (player.client != null) deliver(Side.S2C, id, buf, player.client.player);
    }

    public static void sendToServer(ResourceLocation id, RegistryFriendlyByteBuf buf) {
        deliver(Side.C2S, id, buf, Minecraft.getInstance().getConnection().serverPlayer);
    }

    private static void deliver(Side side, ResourceLocation id, RegistryFriendlyByteBuf buf, Player player) {
        NetworkReceiver<RegistryFriendlyByteBuf> receiver = RECEIVERS.get(side).get(id);
        if (receiver == null) throw new IllegalStateException("no " + side + " receiver for " + id);
        receiver.receive(buf.copy(), new PacketContext() {
            @Override
            public Player getPlayer() {
                return player;
            }

            @Override
            public void queue(Runnable task) {
                task.run();
            }
        });
    }
}
