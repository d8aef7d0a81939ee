// Stand-in for NeoForge (not served here): only what garmevio calls.
package net.neoforged.fml;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * The part FML plays, once per JVM: finds each mod by its {@code META-INF/neoforge.mods.toml},
 * constructs its {@code @Mod} class, subscribes its {@code @EventBusSubscriber} classes for the
 * dist, binds its deferred registers and loads its English lang file.
 */
public final class ModLoader {
    /**
     * Mod ids are found by regex instead of the TOML parsing that FML does.
     */
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static Dist loaded;

    private ModLoader() {}

    public static synchronized void load(Dist dist) {
        if (loaded != null) {
            if (loaded != dist) throw new IllegalStateException("mods already loaded for " + loaded);
            return;
        }
        loaded = dist;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            for (URL toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
                loadMods(loader, toml, dist);
            }
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("mod loading failed", e);
        }
    }

    private static void loadMods(ClassLoader loader, URL toml, Dist dist)
            throws IOException, URISyntaxException, ReflectiveOperationException {
        String text;
        try (InputStream in = toml.openStream()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        List<Class<?>> classes = classesBeside(loader, toml.toURI());
        Matcher matcher = MOD_ID.matcher(text);
        while (matcher.find()) {
            String modId = matcher.group(1);
            IEventBus modBus = new EventBus();
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    // Only an (IEventBus, Dist) constructor is tried, while FML also takes other
                    // parameter mixes such as one with ModContainer.
                    type.getConstructor(IEventBus.class, Dist.class).newInstance(modBus, dist);
                }
            }
            for (Class<?> type : classes) {
                EventBusSubscriber sub = type.getAnnotation(EventBusSubscriber.class);
                // Every subscriber goes to the game bus because the annotation's bus setting is
                // not read, unlike FML.
                if (sub != null && sub.modid().equals(modId) && Arrays.asList(sub.value()).contains(dist)) {
                    NeoForge.EVENT_BUS.register(type);
                }
            }
            // One RegisterEvent is posted with no registry, while NeoForge posts one per registry.
            modBus.post(new RegisterEvent());
            loadLang(loader, modId);
        }
    }

    /** Every class of the folder or jar that holds the mods.toml. */
    private static List<Class<?>> classesBeside(ClassLoader loader, URI toml) throws IOException, ClassNotFoundException {
        if ("jar".equals(toml.getScheme())) {
            try {
                FileSystems.newFileSystem(toml, Map.of());
            } catch (FileSystemAlreadyExistsException ignored) {
                // already open
            }
        }
        Path root = Path.of(toml).getParent().getParent();
        List<String> names;
        try (Stream<Path> files = Files.walk(root)) {
            names = files.map(p -> root.relativize(p).toString().replace('\\', '/'))
                    .filter(name -> name.endsWith(".class") && !name.contains("-"))
                    .map(name -> name.substring(0, name.length() - 6).replace('/', '.'))
                    .toList();
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) classes.add(Class.forName(name, false, loader));
        return classes;
    }

    private static void loadLang(ClassLoader loader, String modId) throws IOException {
        // Only the English file is loaded, read straight from the classpath rather than through
        // resource packs.
        try (InputStream in = loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
            if (in == null) return;
            Map<String, String> lang = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, String>>() {}.getType());
            Language.getInstance().load(lang);
        }
    }
}
