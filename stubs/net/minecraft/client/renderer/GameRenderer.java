// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.client.renderer;

public class GameRenderer {
    public final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();

    /** No shaders in the stand-in. */
    public static Object getPositionColorShader() {
        return null;
    }
}
