// Stand-in for Minecraft (not served here): only what garmevio calls.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

/** Draws nothing: the stand-in has no window. */
public final class RenderSystem {
    private RenderSystem() {}

    public static void enableBlend() {}

    public static void disableBlend() {}

    public static void defaultBlendFunc() {}

    public static void setShader(Supplier<?> shader) {}
}
