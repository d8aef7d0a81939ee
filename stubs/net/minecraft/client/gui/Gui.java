// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** The action bar, shown as a printed line. */
public class Gui {
    public Component overlayMessageString;

    public void setOverlayMessage(Component message, boolean animateColor) {
        overlayMessageString = message;
        System.out.println("[action bar] " + message.getString());
    }
}
