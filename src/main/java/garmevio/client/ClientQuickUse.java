package garmevio.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;

import org.lwjgl.glfw.GLFW;

/**
 * Client item-use controller for quick use. Started and stopped by server
 * packets; the client plays right-click-style item use on the main hand.
 */
public final class ClientQuickUse {
    private static boolean active;
    private static boolean forcingUse; // currently holding the vanilla use key down to keep the item in use

    private ClientQuickUse() {}

    /**
     * Starts using the main-hand item (right-click style) and plays the hand
     * animation. While active, the use key is held down each tick.
     */
    public static void start() {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null) return;
        active = true;
        // Skips restarting use when an item is already in use.
        if (!player.isUsingItem()) {
            player.startUsingItem(InteractionHand.MAIN_HAND);
        }
        // The hand animation plays even if use was already in progress.
        mc.gameRenderer.itemInHandRenderer.itemUsed(InteractionHand.MAIN_HAND);
    }

    /** Ends quick use and stops using the item if it still is in use. */
    public static void stop() {
        // Cleared first, so the next tick stops forcing the key and restores its physical state.
        active = false;
        LocalPlayer player = Minecraft.getInstance().player;
        if (player != null && player.isUsingItem()) {
            player.stopUsingItem();
        }
    }

    /**
     * Runs each client tick via QCClientInput. While quick use is active and the
     * player is using an item, holds the use key down; once that ends, restores
     * the key to its physical state.
     */
    public static void suppressReleaseTick(Minecraft mc) {
        KeyMapping use = mc.options.keyUse;
        // Holding the key each tick keeps vanilla from releasing the item while the physical key
        // is up.
        if (active && mc.player != null && mc.player.isUsingItem()) {
            use.setDown(true);
            forcingUse = true;
        } else if (forcingUse) {
            use.setDown(physicalDown(mc, use));
            forcingUse = false;
        }
    }

    /**
     * Mouse bindings are polled with glfwGetMouseButton, every other type through the keyboard
     * query.
     */
    static boolean physicalDown(Minecraft mc, KeyMapping key) {
        InputConstants.Key k = key.key;
        long window = mc.getWindow().getWindow();
        if (k.getType() == InputConstants.Type.MOUSE) return GLFW.glfwGetMouseButton(window, k.getValue()) == GLFW.GLFW_PRESS;
        return InputConstants.isKeyDown(window, k.getValue());
    }
}
