// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** The creative screen's menu is the client's own palette menu. */
public class CreativeModeInventoryScreen extends AbstractContainerScreen<CreativeModeInventoryScreen.ItemPickerMenu> {
    public CreativeModeInventoryScreen() {
        super(new ItemPickerMenu(), Component.translatable("container.creative"));
    }

    public static class ItemPickerMenu extends AbstractContainerMenu {}
}
