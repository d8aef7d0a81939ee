package garmevio.binding;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import garmevio.core.binding.BindingSlotIndex;
import garmevio.net.QCNetwork;
import garmevio.platform.BindingStorage;
import garmevio.use.StackMatch;

/**
 * Common binding operations. The server-authoritative set/clear validate that
 * the bound item really is in the player's inventory (or creative), so a
 * forged packet can't bind arbitrary items.
 @see garmevio.binding.QuickBindings
 */
public final class QuickBindingService {
    private QuickBindingService() {}

    public static QuickBindings get(Player player) {
        return BindingStorage.get(player);
    }

    public static void syncTo(ServerPlayer player) {
        QCNetwork.sendSyncBindings(player, BindingStorage.get(player));
    }

    /** Bind the client-provided template, but only if that item really exists. */
    public static void setFromClient(ServerPlayer player, int index, ItemStack clientTemplate) {
        // Out-of-range indices from a packet are dropped silently, without a sync.
        if (!BindingSlotIndex.isValid(index)) return;
        // An empty template means unbind, so it goes through clear, which persists and syncs too.
        if (clientTemplate.isEmpty()) {
            clear(player, index);
            return;
        }
        // Outside creative, the stored stack is the server's own copy and never the client's
        // bytes.
        ItemStack trusted = resolveTrusted(player, clientTemplate);
        if (trusted == null) return; // not in inventory → reject

        BindingStorage.get(player).set(index, trusted);
        // Persist first, then push the full set so the client copy matches the server.
        BindingStorage.markDirty(player);
        syncTo(player);
    }

    public static void clear(ServerPlayer player, int index) {
        if (!BindingSlotIndex.isValid(index)) return;
        BindingStorage.get(player).clear(index);
        BindingStorage.markDirty(player);
        syncTo(player);
    }

    /**
     * Checks creative, then the cursor stack, main inventory and offhand; the first match wins.
     * Null means no match.
     */
    private static ItemStack resolveTrusted(ServerPlayer player, ItemStack clientTemplate) {
        if (player.getAbilities().instabuild) return clientTemplate.copy(); // creative: trust the client template
        // A null containerMenu counts as nothing carried.
        var carried = player.containerMenu != null ? player.containerMenu.getCarried() : ItemStack.EMPTY;
        if (!carried.isEmpty() && sameItem(carried, clientTemplate)) return carried.copy(); // carried on cursor
        for (ItemStack stack : player.getInventory().items) {
            if (sameItem(stack, clientTemplate)) return stack.copy(); // use server copy
        }
        for (ItemStack stack : player.getInventory().offhand) {
            if (sameItem(stack, clientTemplate)) return stack.copy();
        }
        return null; // item not in inventory → reject
    }

    private static boolean sameItem(ItemStack a, ItemStack b) {
        return StackMatch.same(a, b);
    }
}
