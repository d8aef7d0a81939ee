/*
 * Exercises QuickBindings below the game: it decodes the codec's plain list-and-map form and
 * checks that a buffer read gives back what a write produced. It also calls
 * QuickBindingService.setFromClient directly, which these tests show accepts a template only for
 * an item the player holds, or in creative, and only at an index inside the set.
 */
package garmevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;

import garmevio.binding.QuickBindingService;
import garmevio.binding.QuickBindings;

/** The binding set's codec and wire format, and the server's check of client templates. */
class BindingRulesTest {

    /**
     * A two-entry list decodes into a full set. The empty map leaves slot 0 unbound, the count of
     * 16 becomes 1, and slots 2 to SIZE-1 are filled as unbound.
     */
    @Test
    void codecFillsShortListAndNormalisesCounts() {
        QuickBindings b = QuickBindings.CODEC.decode(
                List.of(Map.of(), Map.of("id", "minecraft:snowball", "count", 16)));
        assertFalse(b.isBound(0));
        // The stack's text is its count then its id, so this one check covers both the item and
        // the normalised count.
        assertEquals("1 minecraft:snowball", b.get(1).toString());
        for (int i = 2; i < QuickBindings.SIZE; i++) assertFalse(b.isBound(i));
    }

    /**
     * Only slots 0 and 8 are set, so comparing every slot also checks that empty slots survive the
     * round trip.
     */
    @Test
    void wireFormatIsNineStacksReadBackExactly() {
        QuickBindings b = new QuickBindings();
        b.set(0, new ItemStack(Items.POTION));
        b.set(8, new ItemStack(Items.ENDER_PEARL));
        ByteBuf bytes = Unpooled.buffer();
        b.write(new RegistryFriendlyByteBuf(bytes, RegistryAccess.EMPTY));
        QuickBindings read = QuickBindings.read(new RegistryFriendlyByteBuf(bytes, RegistryAccess.EMPTY));
        // No readable bytes left means the read consumed exactly what the write produced.
        assertEquals(0, bytes.readableBytes());
        for (int i = 0; i < QuickBindings.SIZE; i++) {
            assertEquals(b.get(i).toString(), read.get(i).toString());
        }
    }

    @Test
    void setFromClientTrustsOnlyHeldItemsOrCreative() {
        ModLoader.load(Dist.CLIENT);
        ServerPlayer sp = new ServerPlayer(new MinecraftServer(), UUID.randomUUID());
        // The new player holds no ender pearl, so the template is refused and slot 0 stays
        // unbound.
        QuickBindingService.setFromClient(sp, 0, new ItemStack(Items.ENDER_PEARL));
        assertFalse(QuickBindingService.get(sp).isBound(0));

        // Slot 20 is outside the hotbar, yet holding the pearl there is enough. A held count of 3
        // against a template of 1 still counts as a match.
        sp.getInventory().setItem(20, new ItemStack(Items.ENDER_PEARL, 3));
        QuickBindingService.setFromClient(sp, 9, new ItemStack(Items.ENDER_PEARL));
        // Indexes 9 and -1 fall outside the set and are ignored without throwing, so only index 8
        // ends up bound.
        QuickBindingService.setFromClient(sp, -1, new ItemStack(Items.ENDER_PEARL));
        QuickBindingService.setFromClient(sp, 8, new ItemStack(Items.ENDER_PEARL));
        for (int i = 0; i < QuickBindings.SIZE; i++) {
            assertEquals(i == 8, QuickBindingService.get(sp).isBound(i));
        }

        // With instabuild set, as in creative, a snowball the player does not hold is accepted.
        sp.getAbilities().instabuild = true;
        QuickBindingService.setFromClient(sp, 0, new ItemStack(Items.SNOWBALL));
        assertTrue(QuickBindingService.get(sp).get(0).is(Items.SNOWBALL));
    }
}
