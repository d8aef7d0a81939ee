// Stand-in for Architectury (not served here): only what garmevio calls.
package dev.architectury.registry.client.keymappings;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;

public final class KeyMappingRegistry {
    private static final List<KeyMapping> MAPPINGS = new ArrayList<>();

    private KeyMappingRegistry() {}

    public static void register(KeyMapping mapping) {
        MAPPINGS.add(mapping);
    }
}
