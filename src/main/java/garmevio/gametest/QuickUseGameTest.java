package garmevio.gametest;

import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

import garmevio.binding.QuickBindingService;
import garmevio.use.QuickUseService;

/**
 * Game-test coverage for the quick-use swap-use-restore pipeline. These are
 * server-side tests: they drive {@link QuickUseService} directly on a mock
 * player, so no real network round-trip is involved.
 */
@GameTestHolder("garmevio")
@PrefixGameTestTemplate(false)
public final class QuickUseGameTest {

    private QuickUseGameTest() {
    }

    /**
     * HOTBAR_0 serves both as the hotbar slot and as the binding index. PACK_SLOT 20 lies in the
     * main inventory outside hotbar slots 0-8, so reaching it needs a swap.
     */
    private static final int HOTBAR_0 = 0;
    private static final int PACK_SLOT = 20;

    /** A default (survival, non-invulnerable) player starved so it can eat. */
    private static ServerPlayer survivalPlayer(GameTestHelper helper) {
        // The mock player starts with creative abilities, so clearing instabuild and invulnerable
        // is what puts these tests on the survival path.
        ServerPlayer player = helper.makeMockServerPlayerInLevel();
        player.getAbilities().instabuild = false;
        player.getAbilities().invulnerable = false;
        // A melon slice is only eatable while below full food; lower it so eating is real.
        player.getFoodData().setFoodLevel(6);
        return player;
    }

    private static void bind(ServerPlayer player, int index, ItemStack template) {
        // The template only names the item: tests bind a count-1 stack while the inventory holds
        // several.
        QuickBindingService.get(player).set(index, template);
    }

    /** Creative mode: the template is synthesized; stop cancels and returns to empty. */
    @GameTest(template = "empty")
    public static void creativeQuickUseSwapAndCancel(GameTestHelper helper) {
        ServerPlayer player = helper.makeMockServerPlayerInLevel();
        bind(player, HOTBAR_0, new ItemStack(Items.MELON_SLICE));

        // Creative is checked from an empty hand, so any item left there afterwards would have
        // been synthesized.
        helper.assertTrue(player.getMainHandItem().isEmpty(), "precondition: empty main hand");

        QuickUseService.request(player, HOTBAR_0);
        helper.assertTrue(player.getMainHandItem().is(Items.MELON_SLICE), "main hand should become melon slice");
        helper.assertTrue(player.isUsingItem(), "player should be using item");

        // Second press stops: cancel path restores the original main hand (empty).
        QuickUseService.request(player, HOTBAR_0);
        helper.assertFalse(player.isUsingItem(), "use should stop after cancel");
        helper.assertTrue(player.getMainHandItem().isEmpty(), "main hand restored to original (empty)");
        helper.succeed();
    }

    /** Survival: the melon is swapped into the main hand, then returned to its slot. */
    @GameTest(template = "empty")
    public static void survivalSwapRestoresOriginalMainHand(GameTestHelper helper) {
        ServerPlayer player = survivalPlayer(helper);
        // Hold a pickaxe in the main hand, melons in a backpack slot.
        player.getInventory().setItem(HOTBAR_0, new ItemStack(Items.IRON_PICKAXE));
        player.getInventory().selected = HOTBAR_0;
        player.getInventory().setItem(PACK_SLOT, new ItemStack(Items.MELON_SLICE, 3));
        bind(player, HOTBAR_0, new ItemStack(Items.MELON_SLICE));

        QuickUseService.request(player, HOTBAR_0);
        helper.assertTrue(player.getMainHandItem().is(Items.MELON_SLICE), "melon should be swapped into main hand");
        helper.assertTrue(player.isUsingItem(), "player should be eating");
        // The swap exchanges slots rather than copying: while eating, the pickaxe sits where the
        // melons came from.
        helper.assertTrue(player.getInventory().getItem(PACK_SLOT).is(Items.IRON_PICKAXE),
                "pickaxe should be parked in the source slot during use");

        QuickUseService.request(player, HOTBAR_0);
        helper.assertFalse(player.isUsingItem(), "use should stop after cancel");
        helper.assertTrue(player.getMainHandItem().is(Items.IRON_PICKAXE), "pickaxe must return to main hand");
        ItemStack back = player.getInventory().getItem(PACK_SLOT);
        helper.assertTrue(back.is(Items.MELON_SLICE), "melons must return to source slot");
        // Cancelling before use finishes eats nothing, so all 3 melons must come back.
        helper.assertValueEqual(back.getCount(), 3, "melon count unchanged after cancel");
        helper.succeed();
    }

    /** No backpack item and no main-hand match: the press is a no-op, nothing is disturbed. */
    @GameTest(template = "empty")
    public static void survivalMissingItemIsRejected(GameTestHelper helper) {
        ServerPlayer player = survivalPlayer(helper);
        player.getInventory().setItem(HOTBAR_0, new ItemStack(Items.IRON_PICKAXE));
        player.getInventory().selected = HOTBAR_0;
        // No melon anywhere in the inventory.
        bind(player, HOTBAR_0, new ItemStack(Items.MELON_SLICE));

        QuickUseService.request(player, HOTBAR_0);
        helper.assertFalse(player.isUsingItem(), "must not enter use state when item is missing");
        helper.assertTrue(player.getMainHandItem().is(Items.IRON_PICKAXE), "main hand must stay untouched");
        // Only PACK_SLOT is checked here, which is enough because it is the only slot the swap
        // would have touched.
        helper.assertTrue(player.getInventory().getItem(PACK_SLOT).isEmpty(), "no slot may be modified");
        helper.succeed();
    }

    /** Creative must not leave the synthesized template behind in the inventory afterwards. */
    @GameTest(template = "empty")
    public static void creativeTemplateDoesNotPolluteInventory(GameTestHelper helper) {
        ServerPlayer player = helper.makeMockServerPlayerInLevel();
        player.getInventory().setItem(HOTBAR_0, new ItemStack(Items.IRON_PICKAXE));
        player.getInventory().selected = HOTBAR_0;
        bind(player, HOTBAR_0, new ItemStack(Items.MELON_SLICE));

        QuickUseService.request(player, HOTBAR_0);
        helper.assertTrue(player.getMainHandItem().is(Items.MELON_SLICE), "creative should synthesize the template");

        QuickUseService.request(player, HOTBAR_0);
        helper.assertTrue(player.getMainHandItem().is(Items.IRON_PICKAXE), "pickaxe must return to main hand");
        // Only the main item list is scanned, which covers the hotbar and the backpack slots.
        for (int slot = 0; slot < player.getInventory().items.size(); slot++) {
            helper.assertFalse(player.getInventory().getItem(slot).is(Items.MELON_SLICE),
                    "creative template must not linger in inventory (slot " + slot + ")");
        }
        helper.succeed();
    }

    /** A fast repeat of the same binding (press/cancel within one tick)
     *  must never duplicate, lose, or freeze an item. */
    @GameTest(template = "empty")
    public static void rapidRepeatPressDoesNotDuplicate(GameTestHelper helper) {
        ServerPlayer player = survivalPlayer(helper);
        player.getInventory().setItem(HOTBAR_0, new ItemStack(Items.IRON_PICKAXE));
        player.getInventory().selected = HOTBAR_0;
        player.getInventory().setItem(PACK_SLOT, new ItemStack(Items.MELON_SLICE, 2));
        bind(player, HOTBAR_0, new ItemStack(Items.MELON_SLICE));

        // Three complete press/cancel cycles back to back (same tick).
        for (int i = 0; i < 6; i++) {
            QuickUseService.request(player, HOTBAR_0);
        }

        // Six presses are three start/cancel pairs, so the player must end idle with nothing
        // consumed (2 melons still 2).
        helper.assertFalse(player.isUsingItem(), "must not be stuck in use state");
        helper.assertTrue(player.getMainHandItem().is(Items.IRON_PICKAXE), "pickaxe back in main hand");
        ItemStack melons = player.getInventory().getItem(PACK_SLOT);
        helper.assertTrue(melons.is(Items.MELON_SLICE), "melons back in source slot");
        helper.assertValueEqual(melons.getCount(), 2, "melon count must not change");

        // No dead-lock: a fresh press after the storm still works.
        QuickUseService.request(player, HOTBAR_0);
        helper.assertTrue(player.isUsingItem(), "transaction must not be dead-locked");
        // This press cancels again so the test does not leave the player mid-use.
        QuickUseService.request(player, HOTBAR_0);
        helper.succeed();
    }

    /** Death while the swapped item is in use stops the use and restores the
     *  original main hand and the source slot. */
    @GameTest(template = "empty")
    public static void deathDuringUseRestoresBeforeDrop(GameTestHelper helper) {
        ServerPlayer player = survivalPlayer(helper);
        // keepInventory stops death from dropping the inventory, so the slots can still be read
        // afterwards.
        ServerLevel level = helper.getLevel();
        level.getGameRules().getRule(GameRules.RULE_KEEPINVENTORY).set(true, level.getServer());

        player.getInventory().setItem(HOTBAR_0, new ItemStack(Items.IRON_PICKAXE));
        player.getInventory().selected = HOTBAR_0;
        player.getInventory().setItem(PACK_SLOT, new ItemStack(Items.MELON_SLICE, 1));
        bind(player, HOTBAR_0, new ItemStack(Items.MELON_SLICE));

        QuickUseService.request(player, HOTBAR_0);
        helper.assertTrue(player.isUsingItem(), "precondition, player is using item");

        // Health is set to 0 first so die() runs on a player that is actually dead.
        player.setHealth(0F);
        player.die(player.damageSources().generic());

        helper.assertFalse(player.isUsingItem(), "use must be stopped on death");
        // This reads the slot rather than the main hand because the held item after death is not
        // what is being checked.
        helper.assertTrue(player.getInventory().getItem(HOTBAR_0).is(Items.IRON_PICKAXE),
                "original main hand must be restored on death");
        ItemStack back = player.getInventory().getItem(PACK_SLOT);
        helper.assertTrue(back.is(Items.MELON_SLICE), "melon must return to source slot");
        helper.assertValueEqual(back.getCount(), 1, "melon count unchanged");
        helper.succeed();
    }

    /** When the bound item is ALREADY the main-hand item, no swap is needed. Cancelling
     *  early must leave the stack untouched. */
    @GameTest(template = "empty")
    public static void bindingAlreadyInMainHandNeedsNoSwap(GameTestHelper helper) {
        ServerPlayer player = survivalPlayer(helper);
        player.getInventory().setItem(HOTBAR_0, new ItemStack(Items.MELON_SLICE, 5));
        player.getInventory().selected = HOTBAR_0;
        bind(player, HOTBAR_0, new ItemStack(Items.MELON_SLICE));

        QuickUseService.request(player, HOTBAR_0);
        helper.assertTrue(player.isUsingItem(), "should start using the melon already in hand");
        QuickUseService.request(player, HOTBAR_0);

        ItemStack hand = player.getMainHandItem();
        helper.assertTrue(hand.is(Items.MELON_SLICE), "melon stays in main hand");
        // All 5 remain because the use is cancelled before it finishes.
        helper.assertValueEqual(hand.getCount(), 5, "count unchanged when cancelled without finishing");
        helper.succeed();
    }
}
