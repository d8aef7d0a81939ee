// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.server;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;

/** One level and its players. */
public class MinecraftServer {
    private static final RegistryAccess.Frozen REGISTRIES = new RegistryAccess.Frozen() {};

    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList(this);

    public RegistryAccess.Frozen registryAccess() {
        return REGISTRIES;
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    /**
     * Ticks only the players here; Minecraft's server also ticks its levels and connections.
     */
    public void tickServer() {
        for (ServerPlayer player : List.copyOf(playerList.getPlayers())) player.tick();
    }
}
