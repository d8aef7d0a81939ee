// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.server.players;

import dev.architectury.event.events.common.PlayerEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.attachment.AttachmentType;

public class PlayerList {
    /** What is saved of a player that left: the inventory and the encoded serializable attachments. */
    private record SavedData(Inventory inventory, Map<AttachmentType<?>, Object> attachments) {}

    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<UUID, SavedData> saved = new HashMap<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    /** Restores what was saved for this UUID, then fires PLAYER_JOIN. */
    public void placeNewPlayer(ServerPlayer player) {
        SavedData data = saved.get(player.getUUID());
        if (data != null) {
            player.getInventory().replaceWith(data.inventory());
            data.attachments().forEach((type, encoded) -> player.attachments().put(type, type.read(encoded)));
        }
        players.add(player);
        PlayerEvent.PLAYER_JOIN.invoker().join(player);
    }

    /** Fires PLAYER_QUIT, then saves the player's inventory and serializable attachments. */
    public void remove(ServerPlayer player) {
        PlayerEvent.PLAYER_QUIT.invoker().quit(player);
        Inventory inventory = new Inventory();
        inventory.replaceWith(player.getInventory());
        Map<AttachmentType<?>, Object> attachments = new HashMap<>();
        player.attachments().forEach((type, value) -> {
            if (type.isSerializable()) attachments.put(type, type.write(value));
        });
        saved.put(player.getUUID(), new SavedData(inventory, attachments));
        players.remove(player);
    }

    /**
     * A new player with the same UUID gets the inventory as death left it and the copyOnDeath
     * attachments; the integrated client moves over to it.
     */
    public ServerPlayer respawn(ServerPlayer old, boolean keepAllPlayerData) {
        ServerPlayer player = new ServerPlayer(server, old.getUUID());
        player.getInventory().replaceWith(old.getInventory());
        old.attachments().forEach((type, value) -> {
            if (type.copiesOnDeath()) player.attachments().put(type, type.read(type.write(value)));
        });
        players.set(players.indexOf(old), player);
        PlayerEvent.PLAYER_CLONE.invoker().clone(old, player, false);
        if (old.client != null) old.client.attach(player);
        return player;
    }
}
