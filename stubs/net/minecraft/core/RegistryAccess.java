// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.core;

/** The stand-in's items are looked up by id, so its registries hold nothing. */
public interface RegistryAccess {
    Frozen EMPTY = new Frozen() {};

    interface Frozen extends RegistryAccess {}
}
