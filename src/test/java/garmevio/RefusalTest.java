package garmevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import garmevio.core.policy.UseKind;
import garmevio.use.QCPolicies;

/** Refused quick uses, and a registered rule that decides an item the built-ins leave alone. */
class RefusalTest {
    /** How often the added rule was asked about a glass bottle. */
    private static int bottleAsked;

    @BeforeAll
    static void registerBottleRule() {
        // Rules are static with no unregister: glass bottles are quick-used nowhere else.
        QCPolicies.register(stack -> {
            if (!stack.is(Items.GLASS_BOTTLE)) return null;
            bottleAsked++;
            return UseKind.INSTANT;
        });
    }

    @Test
    void unsupportedAndMissingItemsAreRefusedWithAMessage() {
        ServerPlayer sp = Play.start();
        sp.getInventory().setItem(0, new ItemStack(Items.IRON_PICKAXE));
        Play.bind(3, new ItemStack(Items.IRON_PICKAXE));
        Play.bind(4, new ItemStack(Items.SNOWBALL)); // only ever on the cursor
        List<String> before = Play.slots(sp);

        Play.pie(3);
        assertEquals("This item can't be quick-used", Play.mc.gui.overlayMessageString.getString());
        assertEquals(before, Play.slots(sp));
        Play.pie(4);
        assertEquals("The bound item isn't in your inventory", Play.mc.gui.overlayMessageString.getString());
        assertEquals(before, Play.slots(sp));
    }

    @Test
    void registeredRuleDecidesAnItemTheBuiltInsLeaveAlone() {
        ServerPlayer sp = Play.start();
        sp.getInventory().setItem(20, new ItemStack(Items.GLASS_BOTTLE));
        Play.bind(5, new ItemStack(Items.GLASS_BOTTLE));
        int asked = bottleAsked;
        Play.pie(5);
        assertEquals(asked + 1, bottleAsked);
        assertNull(Play.mc.gui.overlayMessageString);
        assertEquals("1 minecraft:glass_bottle", sp.getInventory().getItem(20).toString());
    }
}
