package garmevio.use;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/** Finds where a bound item sits in the player's inventory. */
public final class ItemLocator {
    /** Inventory index of the offhand slot. */
    private static final int OFFHAND_SLOT = 40;

    private ItemLocator() {}

    /**
     * The selected hotbar slot first, then the main inventory slots 0-35 in order, then the
     * offhand. Returns the Inventory index of a matching stack, or -1 when there is none.
     */
    public static int find(ServerPlayer player, ItemStack template) {
        Inventory inv = player.getInventory();
        if (StackMatch.same(inv.getItem(inv.selected), template)) return inv.selected;
        for (int slot = 0; slot < inv.items.size(); slot++) {
            if (StackMatch.same(inv.items.get(slot), template)) return slot;
        }
        return StackMatch.same(inv.getItem(OFFHAND_SLOT), template) ? OFFHAND_SLOT : -1;
    }
}
