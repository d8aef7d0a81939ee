// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.world.entity.player;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/** Slots 0-35 are items (0-8 the hotbar), 36-39 armor and 40 the offhand. */
public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
    public int selected;

    public ItemStack getItem(int slot) {
        for (NonNullList<ItemStack> compartment : compartments) {
            if (slot < compartment.size()) return compartment.get(slot);
            slot -= compartment.size();
        }
        return ItemStack.EMPTY;
    }

    public void setItem(int slot, ItemStack stack) {
        for (NonNullList<ItemStack> compartment : compartments) {
            if (slot < compartment.size()) {
                compartment.set(slot, stack);
                return;
            }
            slot -= compartment.size();
        }
    }

    public int getContainerSize() {
        return 41;
    }

    /**
     * No hotbar range check here, unlike Minecraft, which gives EMPTY outside slots 0-8.
     */
    public ItemStack getSelected() {
        return items.get(selected);
    }

    /** Puts the stack into the first empty item slot; false when there is none. */
    public boolean add(ItemStack stack) {
        // Unlike Minecraft, this never merges into a matching stack; only empty slots count.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEmpty()) {
                items.set(i, stack);
                return true;
            }
        }
        return false;
    }

    public void replaceWith(Inventory other) {
        for (int i = 0; i < getContainerSize(); i++) setItem(i, other.getItem(i).copy());
        selected = other.selected;
    }

    public void clearContent() {
        compartments.forEach(compartment -> Collections.fill(compartment, ItemStack.EMPTY));
    }
}
