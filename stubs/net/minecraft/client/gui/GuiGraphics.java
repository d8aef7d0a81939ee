// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.item.ItemStack;

/** Draws nothing. */
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() {
        return pose;
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {}

    public void renderItem(ItemStack stack, int x, int y) {}

    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {}

    /**
     * Returns x unchanged in this stub, whereas Minecraft's drawString returns where the drawn
     * text ends.
     */
    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        return x;
    }
}
