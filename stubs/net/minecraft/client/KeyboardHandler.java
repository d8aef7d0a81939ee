// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;

import org.lwjgl.glfw.GLFW;

public class KeyboardHandler {
    private final Minecraft minecraft;

    public KeyboardHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /**
     * The key goes to the open screen; with none, the key mappings follow it and E opens the
     * inventory (the creative one in creative). A frame is rendered after.
     */
    public void keyPress(long window, int key, int scanCode, int action, int modifiers) {
        boolean down = action != GLFW.GLFW_RELEASE;
        GLFW.setKey(key, down);
        if (minecraft.screen != null) {
            if (down) minecraft.screen.keyPressed(key, scanCode, modifiers);
            else minecraft.screen.keyReleased(key, scanCode, modifiers);
        } else {
            KeyMapping.set(new InputConstants.Key(InputConstants.Type.KEYSYM, key), down);
            if (down && key == GLFW.GLFW_KEY_E && minecraft.player != null) {
                minecraft.setScreen(minecraft.player.getAbilities().instabuild
                        ? new CreativeModeInventoryScreen()
                        : new InventoryScreen(minecraft.player));
            }
        }
        minecraft.renderFrame();
    }
}
