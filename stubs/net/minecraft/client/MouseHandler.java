// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.lwjgl.glfw.GLFW;

/** The pointer is kept in GUI pixels. */
public class MouseHandler {
    private final Minecraft minecraft;
    private double xpos;
    private double ypos;

    public MouseHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public double xpos() {
        return xpos;
    }

    public double ypos() {
        return ypos;
    }

    public void onMove(long window, double x, double y) {
        xpos = x;
        ypos = y;
        minecraft.renderFrame();
    }

    /**
     * With a screen open the press or release is posted as a Pre event and reaches the screen
     * unless cancelled; with none, the key mappings bound to the button follow it.
     */
    public void onPress(long window, int button, int action, int modifiers) {
        boolean down = action == GLFW.GLFW_PRESS;
        GLFW.setMouseButton(button, down);
        Screen screen = minecraft.screen;
        if (screen == null) {
            KeyMapping.set(new InputConstants.Key(InputConstants.Type.MOUSE, button), down);
        } else if (down) {
            if (!NeoForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, xpos, ypos, button)).isCanceled()) {
                screen.mouseClicked(xpos, ypos, button);
            }
        } else if (!NeoForge.EVENT_BUS.post(new ScreenEvent.MouseButtonReleased.Pre(screen, xpos, ypos, button)).isCanceled()) {
            screen.mouseReleased(xpos, ypos, button);
        }
        minecraft.renderFrame();
    }
}
