/*
 * Draws a ring of nine wedges at the screen centre and draws each bound slot's item and number on
 * it. The wedge the pointer selects gets the highlight colour, and unbound slots get a darker
 * fill. Each frame, render stores the pointer position in fields. When the pie-menu key is
 * released, confirmAndClose uses that last stored position to pick a wedge through
 * PieSelection.select. It sends a quick-slot use only if that slot is bound, then closes the
 * screen. Drawing and selection share one rule: slot i is centred at i ninths of a turn, clockwise
 * from straight up.
 */
package garmevio.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;

import garmevio.client.ClientBindings;
import garmevio.client.QCClientInput;
import garmevio.client.QCClientNetwork;
import garmevio.core.selection.PieSelection;

/**
 * The hold-to-show 9-slot selection pie. The nine binding slots are drawn as
 * wedges around the screen center, the wedge under the pointer highlighted.
 * Releasing the menu key fires the selected slot if it is bound and closes
 * the screen; there is no mouse click involved. The game is not paused and
 * no background is drawn.
 */
public final class HotbarPieScreen extends Screen {
    /** Releasing (the menu key) at the center fires nothing. */
    private static final double DEADZONE = 20.0;

    private static final float INNER_R = 34f;
    private static final float OUTER_R = 82f;
    /**
     * Each wedge arc is split into 12 quads of two triangles each, so the nine wedges emit 9 × 12
     * × 6 = 648 vertices per frame.
     */
    private static final int SECTOR_STEPS = 12;

    private static final int FILL = 0xC01B1B22;
    private static final int FILL_EMPTY = 0xB0141418;
    private static final int HOVER = 0xE0C79A45;

    /**
     * Last pointer position seen by render; confirmAndClose reads it because a key release carries
     * no pointer coordinates.
     */
    private double mouseX;
    private double mouseY;

    public HotbarPieScreen() {
        super(Component.translatable("screen.garmevio.pie"));
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    public void renderBackground(GuiGraphics guiGraphics) {
        // Transparent: nothing is drawn behind the pie.
    }

    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Do NOT call super, it would draw the darkened backdrop.
    }

    @Override
    public void render(GuiGraphics g, int mx, int my, float partialTick) {
        mouseX = mx;
        mouseY = my;

        int cx = width / 2;
        int cy = height / 2;
        int selected = currentSelection(cx, cy);

        // sector is 2π/9 rad, or 40°. Wedge i spans its centre ± 20°, so slot 0 covers -20° to 20°
        // around straight up. This matches PieSelection rounding angle/sector to the nearest slot.
        final double sector = Math.PI * 2 / PieSelection.SLOTS;
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::getPositionColorShader);
        Matrix4f mat = g.pose().last().pose();
        Tesselator tess = Tesselator.getInstance();
        // All nine wedges go into one triangle buffer and are drawn in one upload; blending is
        // enabled first so the alpha bytes of the fill colours take effect.
        BufferBuilder bb = tess.begin(VertexFormat.Mode.TRIANGLES, DefaultVertexFormat.POSITION_COLOR);
        for (int i = 0; i < PieSelection.SLOTS; i++) {
            boolean empty = !ClientBindings.isBound(i);
            int color = (i == selected) ? HOVER : (empty ? FILL_EMPTY : FILL);
            double mid = i * sector;
            wedge(mat, bb, cx, cy, mid - sector / 2, mid + sector / 2, color);
        }
        BufferUploader.drawWithShader(bb.buildOrThrow());
        RenderSystem.disableBlend();

        // itemR = (34 + 82) / 2 = 58, the middle of the ring. The -8 offsets centre the 16-pixel
        // item icon. Y subtracts cos because screen y grows downward, so angle 0 points up. For
        // slot 3, mid is 120°: x offset 58 × 0.866 ≈ 50 and y offset -58 × (-0.5) = +29.
        float itemR = (INNER_R + OUTER_R) / 2;
        for (int i = 0; i < PieSelection.SLOTS; i++) {
            double mid = i * sector;
            int ix = cx + (int) Math.round(Math.sin(mid) * itemR) - 8;
            int iy = cy - (int) Math.round(Math.cos(mid) * itemR) - 8;
            ItemStack template = ClientBindings.template(i);
            if (!template.isEmpty()) {
                g.renderItem(template, ix, iy);
                g.renderItemDecorations(font, template, ix, iy);
            }
            // The slot number is drawn just above the icon, shown one-based while the slot index
            // stays zero-based.
            g.drawString(font, String.valueOf(i + 1), ix + 3, iy - 9,
                    i == selected ? 0xFFFFE08A : 0xFFAAAAAA, true);
        }
    }

    /** The slot to fire if the menu key were released right now, or -1. */
    private int currentSelection(int cx, int cy) {
        return PieSelection.select(mouseX - cx, mouseY - cy, DEADZONE);
    }

    /** Fires the currently selected wedge and closes (the menu-key confirm). */
    private void confirmAndClose() {
        // The selection is recomputed from the stored pointer and the current screen size instead
        // of reusing the value from the last frame.
        int sel = currentSelection(width / 2, height / 2);
        if (sel >= 0 && ClientBindings.isBound(sel)) {
            QCClientNetwork.sendUseQuickSlot(sel);
        }
        onClose();
    }

    @Override
    public boolean keyReleased(int keyCode, int scanCode, int modifiers) {
        if (QCClientInput.PIE_MENU.matches(keyCode, scanCode)) {
            confirmAndClose();
            return true;
        }
        return super.keyReleased(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (QCClientInput.PIE_MENU.matches(keyCode, scanCode)) {
            return true; // consume repeats while held
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    private static void wedge(Matrix4f mat, BufferBuilder bb, float cx, float cy,
            double a0, double a1, int argb) {
        // Splits the packed ARGB int into float channels, for example HOVER's alpha byte 0xE0 =
        // 224 gives 224/255 ≈ 0.88.
        float alpha = ((argb >> 24) & 0xFF) / 255f;
        float red = ((argb >> 16) & 0xFF) / 255f;
        float green = ((argb >> 8) & 0xFF) / 255f;
        float blue = (argb & 0xFF) / 255f;
        // With a 40° wedge, step is 40°/12 ≈ 3.33° per quad.
        double step = (a1 - a0) / SECTOR_STEPS;
        for (int s = 0; s < SECTOR_STEPS; s++) {
            double t0 = a0 + step * s;
            double t1 = t0 + step;
            float ix0 = cx + (float) (Math.sin(t0) * INNER_R), iy0 = cy - (float) (Math.cos(t0) * INNER_R);
            float ox0 = cx + (float) (Math.sin(t0) * OUTER_R), oy0 = cy - (float) (Math.cos(t0) * OUTER_R);
            float ix1 = cx + (float) (Math.sin(t1) * INNER_R), iy1 = cy - (float) (Math.cos(t1) * INNER_R);
            float ox1 = cx + (float) (Math.sin(t1) * OUTER_R), oy1 = cy - (float) (Math.cos(t1) * OUTER_R);
            // Two triangles, inner0-outer0-outer1 and inner0-outer1-inner1, together fill one quad
            // of the ring between angles t0 and t1.
            bb.addVertex(mat, ix0, iy0, 0).setColor(red, green, blue, alpha);
            bb.addVertex(mat, ox0, oy0, 0).setColor(red, green, blue, alpha);
            bb.addVertex(mat, ox1, oy1, 0).setColor(red, green, blue, alpha);
            bb.addVertex(mat, ix0, iy0, 0).setColor(red, green, blue, alpha);
            bb.addVertex(mat, ox1, oy1, 0).setColor(red, green, blue, alpha);
            bb.addVertex(mat, ix1, iy1, 0).setColor(red, green, blue, alpha);
        }
    }
}
