// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import dev.architectury.event.events.client.ClientTickEvent;

import java.util.UUID;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

/** The client of a one-JVM integrated game: its server, player and input live beside it. */
public class Minecraft {
    private static final UUID PLAYER_UUID = UUID.nameUUIDFromBytes("Player".getBytes());
    private static Minecraft instance;

    public LocalPlayer player;
    public Level level;
    public Screen screen;
    public final Options options = new Options();
    public final GameRenderer gameRenderer = new GameRenderer();
    public final Font font = new Font();
    public final Gui gui = new Gui();
    public final KeyboardHandler keyboardHandler = new KeyboardHandler(this);
    public final MouseHandler mouseHandler = new MouseHandler(this);
    private final Window window = new Window();
    private MinecraftServer singleplayerServer;
    private ClientPacketListener connection;

    public static Minecraft getInstance() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    public MinecraftServer getSingleplayerServer() {
        return singleplayerServer;
    }

    public void setScreen(Screen screen) {
        if (this.screen != null) this.screen.removed();
        this.screen = screen;
        if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    /** Starts a new singleplayer world and joins it. */
    public void startSingleplayer() {
        if (connection != null) disconnect();
        singleplayerServer = new MinecraftServer();
        joinWorld();
    }

    /** The player joins the running world: placed after the client is attached. */
    public void joinWorld() {
        ServerPlayer serverPlayer = new ServerPlayer(singleplayerServer, PLAYER_UUID);
        attach(serverPlayer);
        singleplayerServer.getPlayerList().placeNewPlayer(serverPlayer);
    }

    /** Leaves the world; the server saves the player. */
    public void disconnect() {
        setScreen(null);
        singleplayerServer.getPlayerList().remove(connection.serverPlayer);
        connection.serverPlayer.client = null;
        player = null;
        level = null;
        connection = null;
    }

    /** Plays {@code serverPlayer} from this client. */
    public void attach(ServerPlayer serverPlayer) {
        serverPlayer.client = this;
        player = new LocalPlayer(serverPlayer);
        level = serverPlayer.level();
        connection = new ClientPacketListener(serverPlayer);
    }

    /** One game tick: the server's, then the client's. */
    public void runTick() {
        singleplayerServer.tickServer();
        tick();
    }

    /** A client tick: a use that the use key no longer holds is released. */
    public void tick() {
        ClientTickEvent.CLIENT_PRE.invoker().tick(this);
        if (player != null && player.isUsingItem() && !options.keyUse.isDown()) {
            connection.serverPlayer.releaseUsingItem();
            player.releaseUsingItem();
        }
        renderFrame();
    }

    public void renderFrame() {
        renderFrame(new GuiGraphics());
    }

    /** The open screen with the pointer position, then ScreenEvent.Render.Post. */
    public void renderFrame(GuiGraphics guiGraphics) {
        if (screen == null) return;
        int mouseX = (int) mouseHandler.xpos();
        int mouseY = (int) mouseHandler.ypos();
        screen.render(guiGraphics, mouseX, mouseY, 0f);
        NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, guiGraphics, mouseX, mouseY));
    }
}
