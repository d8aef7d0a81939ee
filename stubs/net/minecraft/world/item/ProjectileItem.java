// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.world.item;

public interface ProjectileItem {}
