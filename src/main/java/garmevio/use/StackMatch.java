package garmevio.use;

import net.minecraft.world.item.ItemStack;

/** Item identity matching for Quick Slots. */
public final class StackMatch {

    private StackMatch() {}

    /** Same item and equal components. */
    public static boolean same(ItemStack a, ItemStack b) {
        // Count is ignored: a stack of 16 pearls matches a template of 1.
        return ItemStack.isSameItemSameComponents(a, b);
    }
}
