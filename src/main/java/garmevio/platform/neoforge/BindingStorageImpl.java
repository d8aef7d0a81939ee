package garmevio.platform.neoforge;

import net.minecraft.world.entity.player.Player;

import garmevio.binding.QuickBindings;
import garmevio.neoforge.QCAttachments;

/** NeoForge {@code BindingStorage} implementation — backed by the {@code QUICK_BINDINGS} attachment. */
public final class BindingStorageImpl {

    private BindingStorageImpl() {}

    public static QuickBindings get(Player player) {
        // Bindings live in the player's attachment, so there is no separate cache to flag or drop
        // below.
        return player.getData(QCAttachments.QUICK_BINDINGS.get());
    }

    public static void markDirty(Player player) {
        // Nothing to do on NeoForge.
    }

    public static void evict(Player player) {
        // Nothing to do on NeoForge.
    }
}
