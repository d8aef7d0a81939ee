// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.core;

/** Names a registry; the stand-in keeps no entries in it. */
public record Registry<T>(String name) {}
