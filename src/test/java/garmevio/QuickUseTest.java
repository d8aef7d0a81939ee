/*
 * Runs a quick use end to end through the pie and checks the swap on server and client. The bound
 * item moves from pack slot 20 into the selected slot 0 and is used, then the pickaxe returns to
 * the hand. withBound also binds a copy to bar slot 1, so Play.pie(1) fires it.
 */
package garmevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** Quick use from a pack slot: swap into the hand, use, restore. */
class QuickUseTest {
    /**
     * A main-inventory slot outside the hotbar, so every use needs a swap into the hand.
     */
    private static final int PACK = 20;

    /** A survival player holding a pickaxe in slot 0, {@code bound} in the pack and bound to slot 1. */
    private static ServerPlayer withBound(ItemStack bound) {
        ServerPlayer sp = Play.start();
        // Slot 0 is made the selected slot, so the pickaxe is what the swap displaces.
        sp.getInventory().selected = 0;
        sp.getInventory().setItem(0, new ItemStack(Items.IRON_PICKAXE));
        sp.getInventory().setItem(PACK, bound);
        // The cursor gets a copy, so the stack placed in the pack is not the same object.
        Play.bind(1, bound.copy());
        return sp;
    }

    private static void assertRestored(ServerPlayer sp, ItemStack pack) {
        assertTrue(sp.getInventory().getItem(0).is(Items.IRON_PICKAXE), "hand");
        assertEquals(pack.toString(), sp.getInventory().getItem(PACK).toString(), "pack slot");
        assertFalse(sp.isUsingItem(), "server still using");
        assertFalse(Play.mc.player.isUsingItem(), "client still using");
    }

    @Test
    void instantUseSpendsOneFromThePackAndKeepsTheHand() {
        ServerPlayer sp = withBound(new ItemStack(Items.ENDER_PEARL, 16));
        Play.pie(1);
        assertRestored(sp, new ItemStack(Items.ENDER_PEARL, 15));
    }

    @Test
    void continuousUseDrinksWithoutTheUseKeyThenRestores() {
        ServerPlayer sp = withBound(new ItemStack(Items.POTION));
        Play.pie(1);
        // After 31 ticks both sides are still drinking, with the pickaxe parked in slot 20. One
        // more tick finishes the drink and leaves a glass bottle in the pack. The use key is up
        // afterwards, so the drink did not rely on holding it.
        Play.tick(31);
        assertTrue(sp.isUsingItem() && Play.mc.player.isUsingItem(), "drinking after 31 ticks");
        assertTrue(sp.getInventory().getItem(0).is(Items.POTION), "potion in hand");
        assertTrue(sp.getInventory().getItem(PACK).is(Items.IRON_PICKAXE), "hand item in the pack");
        Play.tick(1);
        assertRestored(sp, new ItemStack(Items.GLASS_BOTTLE));
        assertFalse(Play.mc.options.keyUse.isDown(), "use key left held");
    }

    @Test
    void secondReleaseOrLeavingEndsTheUseWithNothingConsumed() {
        ServerPlayer sp = withBound(new ItemStack(Items.POTION));
        Play.pie(1);
        // A second release five ticks in stops the drink. The 40 further ticks show that nothing
        // resumes and the potion returns unused.
        Play.tick(5);
        Play.pie(1);
        Play.tick(40);
        assertRestored(sp, new ItemStack(Items.POTION));

        Play.pie(1);
        Play.tick(5);
        assertTrue(sp.isUsingItem());
        // Leaving mid-drink also ends the use. After rejoining and one tick, the player has the
        // pickaxe in hand and the full potion back in slot 20.
        Play.mc.disconnect();
        Play.mc.joinWorld();
        Play.tick(1);
        assertRestored(Play.player(), new ItemStack(Items.POTION));
        assertFalse(Play.mc.options.keyUse.isDown(), "use key left held");
    }
}
