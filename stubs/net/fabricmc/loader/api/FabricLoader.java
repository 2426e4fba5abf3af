// Stand-in for Fabric Loader's FabricLoader: the game directory (system property game.dir,
// default the working directory), its config folder, and the mod's fabric.mod.json.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        // Unlike Fabric Loader, the folder is not created.
        return Path.of(System.getProperty("game.dir", ".")).resolve("config");
    }

    /** Creates each entrypoint of that key that fabric.mod.json names, through the game's class loader. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        JsonElement names = modJson().getAsJsonObject("entrypoints").get(key);
        for (JsonElement name : names == null ? List.<JsonElement>of() : names.getAsJsonArray()) {
            try {
                // Takes plain class names only, unlike Fabric Loader.
                Class<?> entrypoint = Class.forName(name.getAsString(), true, ClassLoader.getSystemClassLoader());
                entrypoints.add(type.cast(entrypoint.getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException exception) {
                throw new IllegalStateException("Cannot create entrypoint " + name, exception);
            }
        }
        return entrypoints;
    }

    /** The mod's metadata, read from the class path. */
    public static JsonObject modJson() {
        try (Reader reader = new InputStreamReader(
                FabricLoader.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception exception) {
            throw new IllegalStateException("Cannot read fabric.mod.json", exception);
        }
    }
}
