// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.world.damagesource;

public record DamageSource(String type) {}
