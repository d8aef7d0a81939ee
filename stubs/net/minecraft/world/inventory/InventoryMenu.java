// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.world.inventory;

public class InventoryMenu extends AbstractContainerMenu {}
