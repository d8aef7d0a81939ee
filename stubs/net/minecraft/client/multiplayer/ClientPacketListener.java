// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerPlayer;

/** The client's connection to the integrated server: it reaches the player behind it. */
public class ClientPacketListener {
    public final ServerPlayer serverPlayer;

    public ClientPacketListener(ServerPlayer serverPlayer) {
        this.serverPlayer = serverPlayer;
    }

    public RegistryAccess.Frozen registryAccess() {
        return serverPlayer.getServer().registryAccess();
    }
}
