// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.client.gui;

public class Font {}
