package garmevio.binding;

import dev.architectury.event.events.common.PlayerEvent;

import garmevio.platform.BindingStorage;

/**
 * Hooks binding persistence into the player lifecycle: copy bindings on clone
 * (respawn/dimension), push the set on join, and drop the cache on quit.
 @see garmevio.binding.QuickBindingService
 */
public final class BindingLifecycle {
    private BindingLifecycle() {}

    public static void register() {
        // Copies the old player object's bindings onto the new one and marks them dirty, so the
        // copy gets persisted.
        PlayerEvent.PLAYER_CLONE.register((old, player, wonGame) -> {
            BindingStorage.get(player).copyFrom(BindingStorage.get(old));
            BindingStorage.markDirty(player);
        });
        PlayerEvent.PLAYER_JOIN.register(QuickBindingService::syncTo);
        // Quit drops the cached bindings for that player.
        PlayerEvent.PLAYER_QUIT.register(BindingStorage::evict);
    }
}
