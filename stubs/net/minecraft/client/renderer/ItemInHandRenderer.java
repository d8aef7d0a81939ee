// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.client.renderer;

import net.minecraft.world.InteractionHand;

public class ItemInHandRenderer {
    public void itemUsed(InteractionHand hand) {}
}
