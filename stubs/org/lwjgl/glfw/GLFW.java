// Stand-in for GLFW (not served here): only what garmevio calls.
package org.lwjgl.glfw;

import java.util.HashSet;
import java.util.Set;

/** Key and mouse-button state of the one stand-in window, set by the stand-in input. */
public final class GLFW {
    public static final int GLFW_RELEASE = 0;
    public static final int GLFW_PRESS = 1;
    public static final int GLFW_KEY_E = 69;
    public static final int GLFW_KEY_ESCAPE = 256;
    public static final int GLFW_KEY_TAB = 258;
    public static final int GLFW_MOUSE_BUTTON_LEFT = 0;
    public static final int GLFW_MOUSE_BUTTON_RIGHT = 1;

    private static final Set<Integer> KEYS = new HashSet<>();
    private static final Set<Integer> BUTTONS = new HashSet<>();

    private GLFW() {}

    public static int glfwGetKey(long window, int key) {
        return KEYS.contains(key) ? GLFW_PRESS : GLFW_RELEASE;
    }

    public static int glfwGetMouseButton(long window, int button) {
        return BUTTONS.contains(button) ? GLFW_PRESS : GLFW_RELEASE;
    }

    /** What the window reports for a key: the stand-in input sets it. */
    public static void setKey(int key, boolean down) {
        if (down) KEYS.add(key); else KEYS.remove(key);
    }

    public static void setMouseButton(int button, boolean down) {
        if (down) BUTTONS.add(button); else BUTTONS.remove(button);
    }
}
