// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
    /** The integrated client playing this player, or null (game-test mock players). */
    public Minecraft client;

    public ServerPlayer(MinecraftServer server, UUID uuid) {
        super(server.overworld(), uuid);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public void tick() {
        updateUsingItem();
        getCooldowns().tick();
    }

    /** Shown on the client's action bar, if a client is attached. */
    public void displayClientMessage(Component message, boolean actionBar) {
        if (client != null) client.gui.setOverlayMessage(message, false);
    }
}
