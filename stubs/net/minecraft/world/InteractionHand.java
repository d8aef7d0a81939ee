// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
