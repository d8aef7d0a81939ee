/*
 * Drives the binding bar beside the inventory screen with Play's simulated mouse clicks. Each test
 * checks the server's per-player set through QuickBindingService and the client's copy through
 * ClientBindings, so a change must show on both sides. Drawing is captured by overriding
 * GuiGraphics.renderItem, and nothing is rendered.
 */
package garmevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import garmevio.binding.QuickBindingService;
import garmevio.client.ClientBindings;

/** The binding bar beside the inventory: bind, clear and draw. */
class BindingBarTest {

    /**
     * A left click while carrying a stack binds that slot. With the cursor then empty, a left
     * click neither clears slot 3 nor binds the empty slot 4.
     */
    @Test
    void leftClickWithCarriedStackBindsAndEmptyCursorChangesNothing() {
        ServerPlayer sp = Play.start();
        AbstractContainerScreen<?> s = Play.openInventory();
        s.getMenu().setCarried(new ItemStack(Items.SNOWBALL, 5));
        Play.clickBar(3, GLFW.GLFW_MOUSE_BUTTON_LEFT);
        assertTrue(QuickBindingService.get(sp).get(3).is(Items.SNOWBALL));
        assertTrue(ClientBindings.template(3).is(Items.SNOWBALL));

        // An empty cursor must change nothing: the existing binding stays and no new one is made.
        s.getMenu().setCarried(ItemStack.EMPTY);
        Play.clickBar(3, GLFW.GLFW_MOUSE_BUTTON_LEFT);
        Play.clickBar(4, GLFW.GLFW_MOUSE_BUTTON_LEFT);
        assertTrue(QuickBindingService.get(sp).get(3).is(Items.SNOWBALL));
        assertTrue(ClientBindings.template(3).is(Items.SNOWBALL));
        assertFalse(QuickBindingService.get(sp).isBound(4));
        assertFalse(ClientBindings.isBound(4));
    }

    @Test
    void rightClickClearsOnServerAndClient() {
        ServerPlayer sp = Play.start();
        Play.bind(2, new ItemStack(Items.SNOWBALL));
        assertTrue(ClientBindings.isBound(2));
        // Play.bind closes the inventory with Escape, so it is opened again before the bar can be
        // clicked.
        Play.openInventory();
        // A right click clears the slot, even though nothing is carried.
        Play.clickBar(2, GLFW.GLFW_MOUSE_BUTTON_RIGHT);
        assertFalse(QuickBindingService.get(sp).isBound(2));
        assertFalse(ClientBindings.isBound(2));
    }

    @Test
    void frameDrawsEachBoundItemInItsRow() {
        Play.start();
        Play.bind(0, new ItemStack(Items.SNOWBALL));
        Play.bind(5, new ItemStack(Items.ENDER_PEARL));
        AbstractContainerScreen<?> s = Play.openInventory();
        List<String> drawn = new ArrayList<>();
        // This GuiGraphics records each renderItem call instead of drawing, so the test sees
        // exactly which stacks were drawn and where.
        Play.mc.renderFrame(new GuiGraphics() {
            @Override
            public void renderItem(ItemStack stack, int x, int y) {
                drawn.add(stack.getItem() + " " + x + "," + y);
            }
        });
        // The bar starts 4 pixels right of the screen image and each item is drawn 2 pixels in.
        // Rows are 18 pixels apart, so slot 5 sits at topPos + 90. Only the bound slots 0 and 5
        // are drawn, and they appear in slot order.
        int x = s.leftPos + s.imageWidth + 4 + 2;
        assertEquals(List.of("minecraft:snowball " + x + "," + s.topPos,
                "minecraft:ender_pearl " + x + "," + (s.topPos + 5 * 18)), drawn);
    }
}
