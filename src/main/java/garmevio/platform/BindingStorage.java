package garmevio.platform;

import net.minecraft.world.entity.player.Player;

import garmevio.binding.QuickBindings;
import garmevio.platform.neoforge.BindingStorageImpl;

/**
 * Loader-agnostic access to a player's {@link QuickBindings}. Backed by the per-loader
 * {@code BindingStorageImpl}; all persistence is mediated here so the common quick-use
 * service can mutate bindings without touching a loader.
 */
public final class BindingStorage {

    private BindingStorage() {}

    /** Live binding set for {@code player}. */
    public static QuickBindings get(Player player) {
        // This is the live set, so changes show up immediately; callers that change it should call
        // markDirty for loaders that persist later.
        return BindingStorageImpl.get(player);
    }

    /** Marks the player's bindings changed so they are persisted (no-op where persistence is eager). */
    public static void markDirty(Player player) {
        BindingStorageImpl.markDirty(player);
    }

    /** Drops {@code player}'s cached state on logout (no-op where state is never cached). */
    public static void evict(Player player) {
        // Call this only on logout; the next get() must not depend on cached state.
        BindingStorageImpl.evict(player);
    }
}
