// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

/** A menu holds the stack carried on the cursor. */
public abstract class AbstractContainerMenu {
    private ItemStack carried = ItemStack.EMPTY;

    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack carried) {
        this.carried = carried;
    }
}
