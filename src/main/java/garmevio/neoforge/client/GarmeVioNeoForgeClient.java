/*
 * Sets up client networking and key input, then hooks container screens so the binding bar draws
 * over them and can take mouse presses and releases. Drawing and clicking are limited to screens
 * that BindingBar.applies accepts, while release handling is not screen-gated.
 */
package garmevio.neoforge.client;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;

import garmevio.client.QCClientInput;
import garmevio.client.QCClientNetwork;
import garmevio.client.screen.BindingBar;

/**
 * NeoForge client-side setup and screen hooks for the binding bar.
 */
public final class GarmeVioNeoForgeClient {

    private GarmeVioNeoForgeClient() {
    }

    /** Registers payload receivers, then key bindings. */
    public static void initClient() {
        QCClientNetwork.registerClientReceivers();
        QCClientInput.register();
    }

    @EventBusSubscriber(modid = "garmevio", value = Dist.CLIENT)
    public static final class ScreenHooks {

        @SubscribeEvent
        static void onRender(ScreenEvent.Render.Post event) {
            // Post event, so the bar is drawn after the screen and appears on top of it.
            if (event.getScreen() instanceof AbstractContainerScreen<?> cs && BindingBar.applies(cs)) {
                BindingBar.render(cs, event.getGuiGraphics(), event.getMouseX(), event.getMouseY());
            }
        }

        @SubscribeEvent
        static void onClick(ScreenEvent.MouseButtonPressed.Pre event) {
            if (event.getScreen() instanceof AbstractContainerScreen<?> cs && BindingBar.applies(cs)) {
                // A true result cancels the Pre event, so the screen's own click handling does not
                // run for that press.
                if (BindingBar.onClick(cs, event.getMouseX(), event.getMouseY(), event.getButton())) {
                    event.setCanceled(true);
                }
            }
        }

        @SubscribeEvent
        static void onRelease(ScreenEvent.MouseButtonReleased.Pre event) {
            // Not filtered by screen type: BindingBar decides from the button alone whether the
            // release is its own.
            if (BindingBar.onRelease(event.getButton())) {
                event.setCanceled(true);
            }
        }
    }
}
