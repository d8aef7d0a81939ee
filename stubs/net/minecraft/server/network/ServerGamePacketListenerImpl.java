// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.server.network;

/** The integrated client shares the server's inventory, so packets sent here deliver nothing. */
public class ServerGamePacketListenerImpl {
    public void send(Object packet) {}
}
