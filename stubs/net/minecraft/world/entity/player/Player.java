// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.world.entity.player;

import dev.architectury.event.events.common.EntityEvent;

import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory;
    private final Abilities abilities;
    private final FoodData foodData;
    private final ItemCooldowns cooldowns;
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;

    protected Player(Level level, UUID uuid) {
        super(level, uuid);
        inventory = new Inventory();
        abilities = new Abilities();
        foodData = new FoodData();
        cooldowns = new ItemCooldowns();
        inventoryMenu = new InventoryMenu();
        containerMenu = inventoryMenu;
    }

    /** Integrated client player: shares the server player's inventory, menus, abilities, food and cooldowns. */
    protected Player(Player shared) {
        super(shared.level(), shared.getUUID());
        inventory = shared.inventory;
        abilities = shared.abilities;
        foodData = shared.foodData;
        cooldowns = shared.cooldowns;
        inventoryMenu = shared.inventoryMenu;
        containerMenu = shared.containerMenu;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    public boolean canEat(boolean canAlwaysEat) {
        return abilities.invulnerable || canAlwaysEat || foodData.needsFood();
    }

    @Override
    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand.get(0);
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.setItem(inventory.selected, stack);
        else inventory.offhand.set(0, stack);
    }

    /** Fires LIVING_DEATH, then empties the inventory unless keepInventory is on. */
    public void die(DamageSource source) {
        EntityEvent.LIVING_DEATH.invoker().die(this, source);
        // The items are wiped, not dropped in the world as Minecraft does.
        if (!level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY)) inventory.clearContent();
    }
}
