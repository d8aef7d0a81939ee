// Stand-in for Minecraft (not served here): only what garmevio calls.
package com.mojang.blaze3d.vertex;

public final class VertexFormat {
    public enum Mode { TRIANGLES }
}
