// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.gametest.framework;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class GameTestHelper {
    private final ServerLevel level;
    private boolean succeeded;

    /**
     * Takes a bare level here, where Minecraft's helper takes the test's info.
     */
    public GameTestHelper(ServerLevel level) {
        this.level = level;
    }

    public ServerLevel getLevel() {
        return level;
    }

    /** A player placed through the PlayerList, with creative abilities and no client. */
    public ServerPlayer makeMockServerPlayerInLevel() {
        ServerPlayer player = new ServerPlayer(level.getServer(), UUID.randomUUID());
        player.getAbilities().instabuild = true;
        player.getAbilities().invulnerable = true;
        level.getServer().getPlayerList().placeNewPlayer(player);
        return player;
    }

    public void assertTrue(boolean condition, String message) {
        if (!condition) throw new GameTestAssertException(message);
    }

    public void assertFalse(boolean condition, String message) {
        assertTrue(!condition, message);
    }

    public <N> void assertValueEqual(N actual, N expected, String name) {
        if (!Objects.equals(actual, expected)) {
            throw new GameTestAssertException("Expected " + name + " to be " + expected + ", but was " + actual);
        }
    }

    /**
     * Only sets the flag that hasSucceeded reads, whereas Minecraft's succeed ends the test.
     */
    public void succeed() {
        succeeded = true;
    }

    public boolean hasSucceeded() {
        return succeeded;
    }
}
