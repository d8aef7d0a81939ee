// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import org.lwjgl.glfw.GLFW;

import garmevio.client.ClientBindings;

/**
 * The game launcher: loads the mods as NeoForge does on a client, starts a singleplayer world and
 * plays it from typed commands, one a line, until the input ends. It ticks only when told.
 */
public final class Main {
    private static final String USAGE = "commands: press|release tab|e|escape|left|right, move X Y, tick [N], "
            + "carry SLOT|ITEM, give SLOT ITEM [COUNT], select N, gamemode creative|survival, food N, "
            + "kill, respawn, quit, join, show";
    private static final Map<String, Integer> KEYS = Map.of(
            "tab", GLFW.GLFW_KEY_TAB, "e", GLFW.GLFW_KEY_E, "escape", GLFW.GLFW_KEY_ESCAPE);
    private static final Map<String, Integer> BUTTONS = Map.of(
            "left", GLFW.GLFW_MOUSE_BUTTON_LEFT, "right", GLFW.GLFW_MOUSE_BUTTON_RIGHT);

    private Main() {}

    /**
     * Minecraft's Main parses launch arguments and runs its own game loop in a window; here the
     * loop is the line reader below, and nothing ticks between lines.
     */
    public static void main(String[] args) throws IOException {
        ModLoader.load(Dist.CLIENT);
        Minecraft mc = Minecraft.getInstance();
        mc.startSingleplayer();
        System.out.println("Singleplayer world started. " + USAGE);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) continue;
            try {
                if (!run(mc, words)) System.out.println(USAGE);
            } catch (RuntimeException e) {
                System.out.println(USAGE);
            }
        }
    }

    /** False when the command can't be read. */
    private static boolean run(Minecraft mc, String[] w) {
        long window = mc.getWindow().getWindow();
        String cmd = w[0];
        if (cmd.equals("join")) {
            if (mc.player != null) return false;
            mc.joinWorld();
            return true;
        }
        if (mc.player == null) {
            System.out.println("not in the world: join first");
            return true;
        }
        ServerPlayer sp = mc.getConnection().serverPlayer;
        Inventory inv = sp.getInventory();
        switch (cmd) {
            case "press", "release" -> {
                int action = cmd.equals("press") ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE;
                if (KEYS.containsKey(w[1])) mc.keyboardHandler.keyPress(window, KEYS.get(w[1]), 0, action, 0);
                else mc.mouseHandler.onPress(window, BUTTONS.get(w[1]), action, 0);
            }
            case "move" -> mc.mouseHandler.onMove(window, Double.parseDouble(w[1]), Double.parseDouble(w[2]));
            case "tick" -> {
                int n = w.length > 1 ? Integer.parseInt(w[1]) : 1;
                for (int i = 0; i < n && mc.player != null; i++) mc.runTick();
            }
            case "carry" -> {
                if (!(mc.screen instanceof AbstractContainerScreen<?> screen)) return false;
                if (screen instanceof InventoryScreen) {
                    int slot = Integer.parseInt(w[1]);
                    ItemStack carried = screen.getMenu().getCarried();
                    screen.getMenu().setCarried(inv.getItem(slot));
                    inv.setItem(slot, carried);
                } else if (screen instanceof CreativeModeInventoryScreen) {
                    screen.getMenu().setCarried(new ItemStack(item(w[1])));
                }
            }
            case "give" -> inv.setItem(Integer.parseInt(w[1]),
                    new ItemStack(item(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1));
            case "select" -> {
                int slot = Integer.parseInt(w[1]);
                if (slot < 0 || slot > 8) return false;
                inv.selected = slot;
            }
            case "gamemode" -> {
                if (!w[1].equals("creative") && !w[1].equals("survival")) return false;
                sp.getAbilities().instabuild = w[1].equals("creative");
                sp.getAbilities().invulnerable = w[1].equals("creative");
            }
            case "food" -> sp.getFoodData().setFoodLevel(Integer.parseInt(w[1]));
            case "kill" -> {
                sp.setHealth(0f);
                sp.die(sp.damageSources().generic());
            }
            case "respawn" -> mc.getSingleplayerServer().getPlayerList().respawn(sp, false);
            case "quit" -> mc.disconnect();
            case "show" -> show(mc, sp);
            default -> {
                return false;
            }
        }
        return true;
    }

    private static Item item(String name) {
        Item item = Items.byId(name.contains(":") ? name : "minecraft:" + name);
        if (item == null) throw new IllegalArgumentException("unknown item " + name);
        return item;
    }

    private static void show(Minecraft mc, ServerPlayer sp) {
        Inventory inv = sp.getInventory();
        System.out.println("selected: " + inv.selected + ", hand: " + sp.getMainHandItem());
        System.out.println("using: server " + sp.isUsingItem() + ", client " + mc.player.isUsingItem());
        System.out.println("screen: " + (mc.screen == null ? "none" : mc.screen.getClass().getSimpleName()));
        StringBuilder bindings = new StringBuilder("bindings:");
        for (int i = 0; i < 9; i++) bindings.append(' ').append(i + 1).append('=').append(ClientBindings.template(i));
        System.out.println(bindings);
        StringBuilder slots = new StringBuilder("inventory:");
        for (int i = 0; i < inv.getContainerSize(); i++) {
            if (!inv.getItem(i).isEmpty()) slots.append(' ').append(i).append('=').append(inv.getItem(i));
        }
        System.out.println(slots);
        String carried = mc.screen instanceof AbstractContainerScreen<?> screen
                ? screen.getMenu().getCarried().toString() : sp.containerMenu.getCarried().toString();
        System.out.println("carried: " + carried + ", food: " + sp.getFoodData().getFoodLevel());
    }
}
