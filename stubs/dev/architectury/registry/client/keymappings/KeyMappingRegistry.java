// Stand-in for Architectury (not served here): only what garmevio calls.
package dev.architectury.registry.client.keymappings;

import net.minecraft.client.KeyMapping;

public final class KeyMappingRegistry {
    private KeyMappingRegistry() {}

    /** Nothing to do: every KeyMapping follows its key from its construction on. */
    public static void register(KeyMapping mapping) {}
}
