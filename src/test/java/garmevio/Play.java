package garmevio;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import org.lwjgl.glfw.GLFW;

import garmevio.client.screen.HotbarPieScreen;

/** Plays the stand-in game as the launcher and a player do: keys, pointer, clicks and ticks. */
final class Play {
    static final long WINDOW = 1L;
    static Minecraft mc;

    private Play() {}

    /** Loads the mods, starts a fresh world and returns its survival player. */
    static ServerPlayer start() {
        ModLoader.load(Dist.CLIENT);
        mc = Minecraft.getInstance();
        mc.startSingleplayer();
        mc.gui.overlayMessageString = null;
        return player(); // a new player starts in survival
    }

    static ServerPlayer player() {
        return mc.getSingleplayerServer().getPlayerList().getPlayers().get(0);
    }

    static void key(int key, int action) {
        mc.keyboardHandler.keyPress(WINDOW, key, 0, action, 0);
    }

    static void tap(int key) {
        key(key, GLFW.GLFW_PRESS);
        key(key, GLFW.GLFW_RELEASE);
    }

    static AbstractContainerScreen<?> openInventory() {
        tap(GLFW.GLFW_KEY_E);
        return (AbstractContainerScreen<?>) mc.screen;
    }

    /** Presses and releases {@code button} over bar slot {@code i} of the open inventory. */
    static void clickBar(int i, int button) {
        AbstractContainerScreen<?> s = (AbstractContainerScreen<?>) mc.screen;
        mc.mouseHandler.onMove(WINDOW, s.leftPos + s.imageWidth + 4 + 11, s.topPos + i * 18 + 9);
        mc.mouseHandler.onPress(WINDOW, button, GLFW.GLFW_PRESS, 0);
        mc.mouseHandler.onPress(WINDOW, button, GLFW.GLFW_RELEASE, 0);
    }

    /** Binds bar slot {@code i} by clicking it while carrying {@code stack}; then empties the cursor, closes. */
    static void bind(int i, ItemStack stack) {
        openInventory().getMenu().setCarried(stack);
        clickBar(i, GLFW.GLFW_MOUSE_BUTTON_LEFT);
        ((AbstractContainerScreen<?>) mc.screen).getMenu().setCarried(ItemStack.EMPTY);
        tap(GLFW.GLFW_KEY_ESCAPE);
    }

    /** After a tick holds TAB (the next tick opens the pie), points at (x, y) and lets TAB go. */
    static void pieAt(double x, double y) {
        mc.runTick(); // the pie sees TAB up between two presses, as between any real ones
        key(GLFW.GLFW_KEY_TAB, GLFW.GLFW_PRESS);
        mc.runTick();
        assertInstanceOf(HotbarPieScreen.class, mc.screen);
        mc.mouseHandler.onMove(WINDOW, x, y);
        key(GLFW.GLFW_KEY_TAB, GLFW.GLFW_RELEASE);
    }

    /** Pie release over wedge {@code i}, at the radius its item is drawn on. */
    static void pie(int i) {
        double a = Math.toRadians(i * 40);
        pieAt(213 + Math.sin(a) * 58, 120 - Math.cos(a) * 58);
    }

    static void tick(int n) {
        for (int t = 0; t < n; t++) mc.runTick();
    }

    /** Every inventory slot (0-40) as text, to compare before and after. */
    static List<String> slots(ServerPlayer sp) {
        List<String> all = new ArrayList<>();
        for (int i = 0; i < sp.getInventory().getContainerSize(); i++) {
            all.add(sp.getInventory().getItem(i).toString());
        }
        return all;
    }
}
