// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.world.item;

public enum UseAnim { NONE, EAT, DRINK }
