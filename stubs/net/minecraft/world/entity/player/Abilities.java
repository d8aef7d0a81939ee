// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean invulnerable;
    public boolean instabuild;
}
