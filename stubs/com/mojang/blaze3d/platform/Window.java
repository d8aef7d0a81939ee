// Stand-in for Minecraft (not served here): only what garmevio calls.
package com.mojang.blaze3d.platform;

/** The one stand-in window; it is never opened. */
public final class Window {
    public long getWindow() {
        return 1L;
    }

    public int getGuiScaledWidth() {
        return 427;
    }

    public int getGuiScaledHeight() {
        return 240;
    }
}
