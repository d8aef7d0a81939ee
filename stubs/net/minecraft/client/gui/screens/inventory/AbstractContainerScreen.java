// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/** A 176x166 image centred on the screen. */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    // leftPos, topPos and imageWidth are public here; the access transformer opens them in the real game.
    public int imageWidth = 176;
    protected int imageHeight = 166;
    public int leftPos;
    public int topPos;
    private final T menu;

    protected AbstractContainerScreen(T menu, Component title) {
        super(title);
        this.menu = menu;
    }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    public T getMenu() {
        return menu;
    }

    /** Closing puts a carried stack back into the inventory. */
    @Override
    public void removed() {
        if (menu.getCarried().isEmpty()) return;
        minecraft.player.getInventory().add(menu.getCarried());
        menu.setCarried(ItemStack.EMPTY);
    }
}
