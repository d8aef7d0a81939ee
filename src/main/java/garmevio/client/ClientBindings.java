package garmevio.client;

import net.minecraft.world.item.ItemStack;

import garmevio.binding.QuickBindings;
import garmevio.core.binding.BindingSlotIndex;

/**
 * Client-side copy of the server bindings. It is not a trusted source for
 * item matching.
 */
public final class ClientBindings {
    private static QuickBindings current = new QuickBindings();

    private ClientBindings() {}

    public static void set(QuickBindings bindings) {
        // Replaces the whole set and keeps the given instance without copying it.
        current = bindings;
    }

    public static ItemStack template(int index) {
        // Invalid indices are checked here, so callers get EMPTY or false and never reach require.
        return BindingSlotIndex.isValid(index) ? current.get(index) : ItemStack.EMPTY;
    }

    public static boolean isBound(int index) {
        return BindingSlotIndex.isValid(index) && current.isBound(index);
    }
}
