// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

public abstract class LivingEntity extends Entity {
    private ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;

    protected LivingEntity(Level level, UUID uuid) {
        super(level, uuid);
    }

    public abstract ItemStack getItemInHand(InteractionHand hand);

    public abstract void setItemInHand(InteractionHand hand, ItemStack stack);

    public ItemStack getMainHandItem() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    /**
     * No Start event is posted here, unlike NeoForge, which fires one that may change the
     * duration.
     */
    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        useItem = stack;
        usedHand = hand;
        useItemRemaining = stack.getUseDuration(this);
    }

    public boolean isUsingItem() {
        return !useItem.isEmpty();
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }

    public void releaseUsingItem() {
        if (isUsingItem()) NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Stop(this));
        stopUsingItem();
    }

    /** Counts the use down while the same item stays in the hand; at zero the use completes. */
    protected void updateUsingItem() {
        if (!isUsingItem()) return;
        ItemStack held = getItemInHand(usedHand);
        if (!ItemStack.isSameItemSameComponents(held, useItem)) {
            stopUsingItem();
            return;
        }
        useItem = held;
        if (--useItemRemaining > 0) return;
        ItemStack result = NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this,
                held.finishUsingItem(level(), this))).getResultStack();
        if (result != held) setItemInHand(usedHand, result);
        stopUsingItem();
    }

    /**
     * This stub does nothing here, unlike Minecraft, which sets the entity's health.
     */
    public void setHealth(float health) {}

    public DamageSources damageSources() {
        return new DamageSources();
    }

    /**
     * No swing animation or packet here, unlike Minecraft.
     */
    public void swing(InteractionHand hand) {}
}
