// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.world.damagesource;

public final class DamageSources {
    public DamageSource generic() {
        return new DamageSource("generic");
    }
}
