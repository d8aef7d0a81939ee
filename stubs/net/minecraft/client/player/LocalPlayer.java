// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/** Shares its server player's inventory, menus, abilities and cooldowns; keeps its own use-item state. */
public class LocalPlayer extends Player {
    public LocalPlayer(ServerPlayer serverPlayer) {
        super(serverPlayer);
    }
}
