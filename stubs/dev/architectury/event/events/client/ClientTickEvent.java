// Stand-in for Architectury (not served here): only what garmevio calls.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;

import net.minecraft.client.Minecraft;

public interface ClientTickEvent {
    Event<Client> CLIENT_PRE = new Event<>(listeners -> mc -> listeners.forEach(l -> l.tick(mc)));

    interface Client {
        void tick(Minecraft instance);
    }
}
