package garmevio.client.screen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.item.ItemStack;

import garmevio.client.ClientBindings;
import garmevio.client.QCClientNetwork;
import garmevio.core.binding.BindingSlotIndex;

/**
 * The vertical bar of 9 binding slots drawn on the right edge of the
 * survival/creative inventory screen. The inventory code is never touched;
 * the bar is only an extra render pass plus mouse handling.
 *
 * <p>Left-click a slot while carrying a stack to bind a copy of it,
 * right-click to clear it. A left-click with nothing carried sends nothing.
 */
public final class BindingBar {
    /**
     * Slot pitch in pixels; rows touch with no spacing, so slot i starts at barY + i * 18.
     */
    private static final int SLOT = 18;
    private static final int PAD = 2;
    private static final int GAP = 4;

    private static final int BG = 0xC0141018;
    private static final int BORDER = 0xFF463C2E;
    private static final int BORDER_HOVER = 0xFFE0B84A;
    private static final int EMPTY_MARK = 0x40FFFFFF;

    /** Button of the press this bar consumed, or -1; only its release is swallowed. */
    private static int pendingBindRelease = -1;

    private BindingBar() {}

    public static boolean applies(Screen screen) {
        return screen instanceof InventoryScreen || screen instanceof CreativeModeInventoryScreen;
    }

    /**
     * The bar starts GAP pixels to the right of the container image.
     */
    private static int barX(AbstractContainerScreen<?> s) {
        return s.leftPos + s.imageWidth + GAP;
    }

    private static int barY(AbstractContainerScreen<?> s) {
        return s.topPos;
    }

    private static int slotAt(AbstractContainerScreen<?> s, double mx, double my) {
        int x = barX(s);
        int y = barY(s);
        // The hit column is GAP + SLOT = 22 px wide, measured from barX.
        if (mx < x || mx >= x + GAP + SLOT) return -1;
        for (int i = 0; i < BindingSlotIndex.COUNT; i++) {
            // Slot 2, for example, covers barY + 36 up to, but not including, barY + 54.
            int sy = y + i * SLOT;
            if (my >= sy && my < sy + SLOT) return i;
        }
        return -1;
    }

    public static void render(AbstractContainerScreen<?> s, GuiGraphics g, int mouseX, int mouseY) {
        Minecraft mc = Minecraft.getInstance();
        int x = barX(s);
        int y = barY(s);
        int hovered = slotAt(s, mouseX, mouseY);

        for (int i = 0; i < BindingSlotIndex.COUNT; i++) {
            int sx = x + PAD;
            int sy = y + i * SLOT;
            // The frame starts one pixel up and left of the item origin, so the 16 px item sits
            // inside an 18 px box.
            g.fill(sx - 1, sy - 1, sx + SLOT - 1, sy + SLOT - 1, BG);
            outline(g, sx - 1, sy - 1, SLOT, SLOT, i == hovered ? BORDER_HOVER : BORDER);

            ItemStack template = ClientBindings.template(i);
            if (template.isEmpty()) {
                // A 3x3 dot (sx + 7 to sx + 10) marks an unbound slot.
                g.fill(sx + 7, sy + 7, sx + SLOT - 8, sy + SLOT - 8, EMPTY_MARK);
            } else {
                g.renderItem(template, sx, sy);
                // Without a player there is no cooldown overlay.
                float cd = mc.player == null
                        ? 0f
                        : mc.player.getCooldowns().getCooldownPercent(template.getItem(), 0f);
                if (cd > 0f) {
                    // The fraction rises from the bottom; 0.5 gives a 9 px overlay.
                    int h = (int) (SLOT * cd);
                    g.fill(sx, sy + SLOT - h, sx + SLOT, sy + SLOT, 0x80FFFFFF);
                }
            }
            g.drawString(mc.font, String.valueOf(i + 1), sx + 1, sy + 1,
                    template.isEmpty() ? 0xFF888888 : 0xFFFFE08A, true);
        }
    }

    /**
     * @return true if the click landed on the binding bar ({@code button} is
     *     the one to track for the matching release).
     */
    public static boolean onClick(AbstractContainerScreen<?> s, double mx, double my, int button) {
        int idx = slotAt(s, mx, my);
        if (idx < 0) return false;
        // Right-click sends a clear even for a slot that is already empty.
        if (button == 1) {
            QCClientNetwork.sendClearBinding(idx);
        } else if (button == 0) {
            ItemStack carried = s.getMenu().getCarried();
            if (!carried.isEmpty()) {
                // The carried stack is left in the cursor; only a copy is sent as the template.
                QCClientNetwork.sendSetBinding(idx, carried.copy());
            }
        }
        // Any button on the bar is recorded, including ones that do nothing, so that release is
        // swallowed too. A second press overwrites the first.
        pendingBindRelease = button;
        return true;
    }

    /** Swallow the vanilla release only for a press this bar started. */
    public static boolean onRelease(int button) {
        // Cleared after one match, so later releases pass through.
        if (pendingBindRelease != -1 && button == pendingBindRelease) {
            pendingBindRelease = -1;
            return true;
        }
        return false;
    }

    /**
     * Four 1 px edges drawn inside the w by h box.
     */
    private static void outline(GuiGraphics g, int x, int y, int w, int h, int color) {
        g.fill(x, y, x + w, y + 1, color);
        g.fill(x, y + h - 1, x + w, y + h, color);
        g.fill(x, y, x + 1, y + h, color);
        g.fill(x + w - 1, y, x + w, y + h, color);
    }
}
