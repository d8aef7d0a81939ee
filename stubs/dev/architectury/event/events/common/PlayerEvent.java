// Stand-in for Architectury (not served here): only what garmevio calls.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;

import net.minecraft.server.level.ServerPlayer;

public interface PlayerEvent {
    Event<PlayerJoin> PLAYER_JOIN = new Event<>(listeners -> player -> listeners.forEach(l -> l.join(player)));
    Event<PlayerQuit> PLAYER_QUIT = new Event<>(listeners -> player -> listeners.forEach(l -> l.quit(player)));
    Event<PlayerClone> PLAYER_CLONE = new Event<>(listeners -> (oldPlayer, newPlayer, wonGame) ->
            listeners.forEach(l -> l.clone(oldPlayer, newPlayer, wonGame)));

    interface PlayerJoin {
        void join(ServerPlayer player);
    }

    interface PlayerQuit {
        void quit(ServerPlayer player);
    }

    interface PlayerClone {
        void clone(ServerPlayer oldPlayer, ServerPlayer newPlayer, boolean wonGame);
    }
}
