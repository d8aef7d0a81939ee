// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public interface Component {
    String getString();

    /** Text from the loaded lang files, or the key itself when it is missing. */
    static Component translatable(String key) {
        return () -> Language.getInstance().getOrDefault(key);
    }
}
