// Stand-in for Minecraft (not served here): only what garmevio calls.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

/** Collects vertices; nothing is drawn. */
public final class BufferBuilder {
    private int vertices;

    public BufferBuilder addVertex(Matrix4f pose, float x, float y, float z) {
        vertices++;
        return this;
    }

    public BufferBuilder setColor(float red, float green, float blue, float alpha) {
        return this;
    }

    public MeshData buildOrThrow() {
        if (vertices == 0) throw new IllegalStateException("BufferBuilder was empty");
        return new MeshData(vertices);
    }
}
