package garmevio.use;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.EntityEvent;
import dev.architectury.event.events.common.PlayerEvent;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import garmevio.binding.QuickBindingService;
import garmevio.core.policy.UseKind;
import garmevio.core.txn.QuickUseTransaction;
import garmevio.net.QCNetwork;

/**
 * Server-side quick use: it directly mutates the *visible* hotbar slot and runs
 * {@code ItemStack.use} on the player's server {@code Level}, then restores the slot. The client
 * sees the item swap and its consumption as ordinary inventory sync.
 */
public final class QuickUseService {

    /**
     * All sentinels are negative, so every "sourceSlot >= 0" test means a real inventory slot. The
     * -1 here never collides with ItemLocator's not-found -1, because sourceSlot is assigned
     * separately.
     */
    private static final int SOURCE_MAIN_HAND = -1;           // bound item was already in the selected slot
    private static final int SOURCE_CREATIVE = -3;            // synthetic Creative copy, nothing to put back
    private static final int PLAYER_INVENTORY_CONTAINER = -2; // container id addressing the player inventory directly

    /**
     * At most one entry per player UUID; entries leave only through finish or onFinishRestore.
     */
    private static final Map<UUID, Active> ACTIVE = new ConcurrentHashMap<>();

    private QuickUseService() {}

    /** State for an in-progress quick use. One active instance per player. */
    private static final class Active {
        /**
         * Both restore paths return early when requestRestore() is false, so a second restore
         * attempt changes nothing.
         */
        final QuickUseTransaction txn = new QuickUseTransaction();
        final int selectedSlot;                // hotbar slot whose item we drive (the visible one)
        final int sourceSlot;                  // where the bound item came from, or SOURCE_MAIN_HAND / SOURCE_CREATIVE
        final ItemStack originalVisible;       // what was in that slot before any swap
        final UseKind kind;

        Active(int selectedSlot, int sourceSlot, ItemStack originalVisible, UseKind kind) {
            this.selectedSlot = selectedSlot;
            this.sourceSlot = sourceSlot;
            this.originalVisible = originalVisible;
            this.kind = kind;
        }
    }

    public static void registerCommon() {
        // Death and disconnect end/restore an active use.
        EntityEvent.LIVING_DEATH.register((entity, source) -> {
            // Death counts as an incomplete use; the event is always passed on.
            if (entity instanceof ServerPlayer player) endIfActive(player, false);
            return EventResult.pass();
        });
        PlayerEvent.PLAYER_QUIT.register(player -> endIfActive(player, false));
    }

    /** Handles {@code USE_QUICK_SLOT}. */
    public static void request(ServerPlayer player, int index) {
        Active existing = ACTIVE.get(player.getUUID());
        if (existing != null) {                // repeat-press = early release
            finish(player, existing, false);
            return;
        }

        ItemStack template = QuickBindingService.get(player).get(index);
        // An empty binding does nothing and sends no message.
        if (template.isEmpty()) return;

        UseKind kind = QCPolicies.classify(template);
        if (kind == UseKind.UNSUPPORTED) {
            player.displayClientMessage(Component.translatable("message.garmevio.unsupported"), true);
            return;
        }

        Inventory inv = player.getInventory();
        int selectedSlot = inv.selected;
        // Snapshot copy: later changes to the live slot stack must not alter what gets put back.
        ItemStack originalVisible = inv.getItem(selectedSlot).copy();

        // Stage the bound item in the VISIBLE slot. The displaced stack is stored in the source
        // slot; a Creative synthetic copy has no source and is simply replaced on restore.
        int source = ItemLocator.find(player, template);
        int sourceSlot;
        if (source == -1) {
            if (player.getAbilities().instabuild) {
                sourceSlot = SOURCE_CREATIVE;
                // Creative with no real copy: the slot is overwritten, and the old item survives
                // only in originalVisible.
                inv.setItem(selectedSlot, normalized(template));   // synthetic 1
            } else {
                player.displayClientMessage(Component.translatable("message.garmevio.missing"), true);
                return;                                            // survival, nothing mutated
            }
        } else if (source == selectedSlot) {
            // Bound item is already visible — no move.
            sourceSlot = SOURCE_MAIN_HAND;
        } else {
            // Swap example: slot 0 holds a sword and pearls sit in slot 5. Afterwards slot 0 holds
            // the pearls and slot 5 the sword.
            ItemStack item = inv.getItem(source).copy();
            inv.setItem(selectedSlot, item);
            inv.setItem(source, originalVisible.copy());
            sourceSlot = source;
        }
        Active active = new Active(selectedSlot, sourceSlot, originalVisible, kind);
        active.txn.begin();

        // Send the swapped slots -> the client gets the swapped hand as an inventory sync.
        syncSlot(player, selectedSlot);
        // Creative and main-hand sources have no second slot to sync.
        if (sourceSlot >= 0) syncSlot(player, sourceSlot);

        ItemStack visible = inv.getItem(selectedSlot);
        InteractionResultHolder<ItemStack> result = visible.use(player.level(), player, InteractionHand.MAIN_HAND);
        // use() may return a different stack (consumed or replaced), so the hand is set from the
        // result.
        player.setItemInHand(InteractionHand.MAIN_HAND, result.getObject());

        // The use stays active only when a continuous use actually started; otherwise nothing
        // later would end it.
        if (kind == UseKind.CONTINUOUS && player.isUsingItem()) {
            active.txn.confirmUsing();
            ACTIVE.put(player.getUUID(), active);
            QCNetwork.sendStartQuickUse(player, index);
        } else {
            // INSTANT or a rejected continuous start: no tick/finish will fire; restore now. Only
            // the instant use counts as completed.
            boolean completed = kind == UseKind.INSTANT;
            if (kind == UseKind.INSTANT) player.swing(InteractionHand.MAIN_HAND);  // instant animation
            finish(player, active, completed);
        }
    }

    /**
     * Called with the fully-resolved stack when an item use finishes. If a quick use is active,
     * returns the stack to put in the hand and stores the result wherever the bound item came from.
     * Otherwise returns {@code resultStack} unchanged.
     */
    public static ItemStack onFinishRestore(ServerPlayer player, ItemStack resultStack) {
        Active active = ACTIVE.get(player.getUUID());
        // Pass through when no quick use is active or a restore has already been claimed.
        if (active == null || !active.txn.requestRestore()) return resultStack;
        ItemStack newVisible;
        switch (active.sourceSlot) {
            case SOURCE_CREATIVE:
                newVisible = active.originalVisible.copy();
                break;
            case SOURCE_MAIN_HAND:
                newVisible = resultStack;                  // the real consumption result stays in the hand
                break;
            default:
                // The used result overwrites the source slot, which currently holds the copy of
                // the original visible item.
                player.getInventory().setItem(active.sourceSlot, resultStack.copy());
                newVisible = active.originalVisible.copy();
                break;
        }
        // Release the client's swap visual.
        QCNetwork.sendStopRestore(player);
        active.txn.settle(true);                           // successful completion
        ACTIVE.remove(player.getUUID());
        return newVisible;
    }

    /** Called when the player stops using an item: ends any active quick use as incomplete. */
    public static void onUseStopped(ServerPlayer player) {
        endIfActive(player, false);
    }

    /** Restores the selected slot and puts whatever is left of the used item back in its source slot. */
    private static void finish(ServerPlayer player, Active active, boolean completion) {
        if (!active.txn.requestRestore()) return;
        // An ongoing use is ended first, so it does not continue on the item restored to the hand.
        if (player.isUsingItem()) player.stopUsingItem();

        // Whatever is left in the hand...
        ItemStack leftover = player.getInventory().getItem(active.selectedSlot).copy();
        // ...is stored back in its source slot, and the original visible item returns to the hand.
        switch (active.sourceSlot) {
            case SOURCE_CREATIVE:
                // In Creative the leftover is discarded; the synthetic stack never came from the
                // inventory.
                player.getInventory().setItem(active.selectedSlot, active.originalVisible.copy());
                break;
            case SOURCE_MAIN_HAND:
                // The item was already visible, so the hand keeps whatever is left.
                break;
            default:
                player.getInventory().setItem(active.sourceSlot, leftover);
                player.getInventory().setItem(active.selectedSlot, active.originalVisible.copy());
                break;
        }

        syncSlot(player, active.selectedSlot);
        if (active.sourceSlot >= 0) syncSlot(player, active.sourceSlot);
        // Tell the client its local use is over.
        QCNetwork.sendStopRestore(player);
        active.txn.settle(completion);
        ACTIVE.remove(player.getUUID());
    }

    private static void endIfActive(ServerPlayer player, boolean completed) {
        Active active = ACTIVE.get(player.getUUID());
        // No-op when nothing is active, so death or quit without a quick use costs nothing.
        if (active != null) finish(player, active, completed);
    }

    private static ItemStack normalized(ItemStack template) {
        ItemStack s = template.copy();
        // Creative always stages exactly one item, whatever count the template holds.
        s.setCount(1);
        return s;
    }

    private static void syncSlot(ServerPlayer player, int slot) {
        // Container id -2 addresses the player inventory directly, so slot is an Inventory index,
        // not a menu slot. State id 0 is sent.
        player.connection.send(new ClientboundContainerSetSlotPacket(
                PLAYER_INVENTORY_CONTAINER, 0, slot, player.getInventory().getItem(slot)));
    }
}
