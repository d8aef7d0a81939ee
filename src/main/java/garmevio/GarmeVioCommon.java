package garmevio;

import garmevio.binding.BindingLifecycle;
import garmevio.net.QCNetwork;
import garmevio.use.QuickUseService;

/**
 * Common entry point. Registers the server packet receivers, the binding
 * lifecycle hooks and the common quick-use handlers.
 */
public final class GarmeVioCommon {
    public static final String MOD_ID = "garmevio";

    private GarmeVioCommon() {}

    /**
     * Registers only server receivers, binding lifecycle hooks and common quick-use handlers;
     * nothing client-side happens here.
     */
    public static void init() {
        QCNetwork.registerServerReceivers();
        BindingLifecycle.register();
        QuickUseService.registerCommon();
    }
}
