/*
 * Holds nine item templates, one per binding slot, and converts them to and from a Codec list for
 * saving and a network buffer for syncing. Templates stored through set keep a count of one. Reads
 * through get hand back copies, so callers cannot change a stored stack. The buffer form writes
 * exactly SIZE stacks in slot order, and read consumes the same number, so the two must change
 * together.
 */
package garmevio.binding;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.item.ItemStack;

import garmevio.core.binding.BindingSlotIndex;

/**
 * Nine bindable slots. A slot stores an item identity template with a count of
 * one. Modifications are server-authoritative and synced to the client.
 @see garmevio.binding.QuickBindingService
 */
public final class QuickBindings {
    public static final int SIZE = 9;
    /**
     * Decoding goes through fromList, which keeps at most SIZE entries. A saved list of 5 fills
     * slots 0 to 4 and leaves 5 to 8 empty, and a list of 12 drops the last 3.
     */
    public static final Codec<QuickBindings> CODEC = ItemStack.OPTIONAL_CODEC.listOf()
            .xmap(QuickBindings::fromList, QuickBindings::toList);

    private final NonNullList<ItemStack> items = NonNullList.withSize(SIZE, ItemStack.EMPTY);

    public ItemStack get(int index) {
        return items.get(BindingSlotIndex.require(index)).copy();
    }

    public boolean isBound(int index) {
        return !items.get(BindingSlotIndex.require(index)).isEmpty();
    }

    public void set(int index, ItemStack template) {
        BindingSlotIndex.require(index);
        if (template.isEmpty()) {
            items.set(index, ItemStack.EMPTY);
        } else {
            ItemStack normalized = template.copy();
            normalized.setCount(1); // binding an exact item does not model stack amounts
            items.set(index, normalized);
        }
    }

    public void clear(int index) {
        items.set(BindingSlotIndex.require(index), ItemStack.EMPTY);
    }

    /**
     * Copies each stack rather than sharing it, so later edits to one instance never show up in
     * the other.
     */
    public void copyFrom(QuickBindings other) {
        for (int i = 0; i < SIZE; i++) {
            items.set(i, other.items.get(i).copy());
        }
    }

    // ---- Shared stack codec for the binding payloads. ----
    public static void writeStack(RegistryFriendlyByteBuf buf, ItemStack stack) {
        ItemStack.OPTIONAL_STREAM_CODEC.encode(buf, stack); // empty-safe
    }

    public static ItemStack readStack(RegistryFriendlyByteBuf buf) {
        return ItemStack.OPTIONAL_STREAM_CODEC.decode(buf);
    }

    public void write(RegistryFriendlyByteBuf buf) {
        for (int i = 0; i < SIZE; i++) {
            writeStack(buf, items.get(i));
        }
    }

    /**
     * Unlike fromList, this bypasses set, so decoded stacks keep whatever count the buffer
     * carried.
     */
    public static QuickBindings read(RegistryFriendlyByteBuf buf) {
        QuickBindings bindings = new QuickBindings();
        for (int i = 0; i < SIZE; i++) {
            bindings.items.set(i, readStack(buf));
        }
        return bindings;
    }

    /**
     * Includes the empty slots, so the saved list always has SIZE entries and slot positions
     * survive a round trip.
     */
    private List<ItemStack> toList() {
        return new ArrayList<>(items);
    }

    /**
     * Each entry passes through set, so a saved stack of 16 comes back with a count of 1, and an
     * empty entry leaves its slot cleared.
     */
    private static QuickBindings fromList(List<ItemStack> list) {
        QuickBindings b = new QuickBindings();
        for (int i = 0; i < SIZE && i < list.size(); i++) {
            b.set(i, list.get(i));
        }
        return b;
    }
}
