package garmevio.client;

import com.mojang.blaze3d.platform.InputConstants;

import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;

import garmevio.client.screen.HotbarPieScreen;

/**
 * Client input entry point. Registers the pie-menu key, drives quick-use
 * release handling and opens the pie screen on keydown.
 @see garmevio.client.ClientQuickUse
 */
public final class QCClientInput {
    public static final KeyMapping PIE_MENU =
            new KeyMapping("key.garmevio.pie", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_TAB, "key.categories.garmevio");

    private static boolean wasPieDown;

    private QCClientInput() {}

    public static void register() {
        KeyMappingRegistry.register(PIE_MENU);
        ClientTickEvent.CLIENT_PRE.register(QCClientInput::tick);
    }

    private static void tick(Minecraft mc) {
        // Runs before the null check, so a forced use key is still restored when there is no
        // player or level.
        ClientQuickUse.suppressReleaseTick(mc);
        if (mc.player == null || mc.level == null) return;

        // Edge-detect the bound key from the raw key state; ignored while
        // another screen is open.
        boolean pieDown = mc.screen == null && isBoundKeyDown(mc);
        // Opens only on the press edge; holding the key does not reopen it every tick.
        if (pieDown && !wasPieDown) {
            mc.setScreen(new HotbarPieScreen());
        }
        // With a screen open pieDown is false, so closing the screen while still holding the key
        // opens the pie again.
        wasPieDown = pieDown;
    }

    /**
     * Reads raw GLFW state, so the key is seen even when the mapping's own down flag is not
     * updated.
     */
    private static boolean isBoundKeyDown(Minecraft mc) {
        InputConstants.Key k = PIE_MENU.key;
        long window = mc.getWindow().getWindow();
        if (k.getType() == InputConstants.Type.MOUSE) return GLFW.glfwGetMouseButton(window, k.getValue()) == GLFW.GLFW_PRESS;
        return InputConstants.isKeyDown(window, k.getValue());
    }
}
