/*
 * Opens the pie through Play, which holds TAB, moves the pointer and releases. Each release must
 * close the screen, but only a release over a bound wedge spends a snowball from slot 20.
 */
package garmevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** The hold-TAB pie: opens on TAB, fires the wedge under the pointer on release. */
class PieTest {

    @Test
    void releaseUsesBoundWedgeOnlyAndAlwaysCloses() {
        ServerPlayer sp = Play.start();
        sp.getInventory().setItem(20, new ItemStack(Items.SNOWBALL, 4));
        Play.bind(2, new ItemStack(Items.SNOWBALL));

        // This release is 19 pixels right of the centre Play.pie aims from, (213, 120), and it
        // still closes the screen.
        Play.pieAt(213 + 19, 120);
        assertNull(Play.mc.screen);
        // Wedge 6 is unbound, so this release also closes the pie without using anything, and slot
        // 20 still holds 4.
        Play.pie(6);
        assertNull(Play.mc.screen);
        assertEquals(4, sp.getInventory().getItem(20).getCount());

        // Wedge 2 is bound to snowballs, so one is thrown from slot 20 and the count goes from 4
        // to 3.
        Play.pie(2);
        assertNull(Play.mc.screen);
        assertEquals(3, sp.getInventory().getItem(20).getCount());
    }
}
