// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static final Language INSTANCE = new Language();

    private final Map<String, String> entries = new HashMap<>();

    public static Language getInstance() {
        return INSTANCE;
    }

    public String getOrDefault(String key) {
        return entries.getOrDefault(key, key);
    }

    /** Adds the entries of one lang file (the loader reads them). */
    public void load(Map<String, String> lang) {
        entries.putAll(lang);
    }
}
