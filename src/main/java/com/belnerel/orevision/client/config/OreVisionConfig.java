/*
 * Persists the search radius, render mode and lava and water toggles as pretty-printed JSON in
 * orevision.json in the loader's config directory. It keeps no copy of these values. load pushes
 * validated fields into OreVisionOutlineSettings and OreVisionRenderState, and save reads them
 * back from there. load rewrites the file whenever a value had to be corrected or filled in, and a
 * missing, empty or unreadable file is replaced with defaults.
 */
package com.belnerel.orevision.client.config;

import com.belnerel.orevision.client.render.OreVisionOutlineSettings;
import com.belnerel.orevision.client.render.OreVisionRenderState;
import com.belnerel.orevision.client.render.RenderMode;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public final class OreVisionConfig {

    private static final int MIN_RADIUS = OreVisionOutlineSettings.MIN_SEARCH_RADIUS;

    private static final int MAX_RADIUS = OreVisionOutlineSettings.MAX_SEARCH_RADIUS;

    private static final int DEFAULT_RADIUS = OreVisionOutlineSettings.DEFAULT_SEARCH_RADIUS;

    private static final RenderMode DEFAULT_RENDER_MODE = RenderMode.INVISIBLE;

    private static final boolean DEFAULT_SHOW_LAVA = true;

    private static final boolean DEFAULT_SHOW_WATER = true;

    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .create();

    private static final Path CONFIG_PATH =
            FabricLoader.getInstance()
                    .getConfigDir()
                    .resolve("orevision.json");

    private OreVisionConfig() {
    }

    public static void load() {
        // First run: defaults are applied and written, so a file exists to edit.
        if (!Files.exists(CONFIG_PATH)) {
            applyDefaults();
            save();
            return;
        }

        try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
            // Missing keys keep ConfigData's field initializers. An empty file makes Gson return
            // null, which is handled just below. Malformed JSON throws and lands in the catch.
            ConfigData data = GSON.fromJson(reader, ConfigData.class);

            if (data == null) {
                applyDefaults();
                save();
                return;
            }

            int validatedRadius = clamp(
                    data.searchRadius,
                    MIN_RADIUS,
                    MAX_RADIUS
            );

            RenderMode validatedRenderMode =
                    parseRenderMode(data.renderMode);

            // showLava and showWater are Boolean, so a missing key stays null and can be told
            // apart from an explicit false.
            boolean validatedShowLava =
                    data.showLava == null
                            ? DEFAULT_SHOW_LAVA
                            : data.showLava;

            boolean validatedShowWater =
                    data.showWater == null
                            ? DEFAULT_SHOW_WATER
                            : data.showWater;

            // All four values are applied before any correction check, so the live state is valid
            // even if the later save fails.
            OreVisionOutlineSettings.setSearchRadius(
                    validatedRadius
            );

            OreVisionRenderState.setRenderMode(
                    validatedRenderMode
            );

            OreVisionRenderState.setShowLava(
                    validatedShowLava
            );

            OreVisionRenderState.setShowWater(
                    validatedShowWater
            );

            boolean radiusWasCorrected =
                    validatedRadius != data.searchRadius;

            // A case-only difference such as "visible" counts as valid and causes no rewrite. An
            // unknown name, surrounding spaces or a null mode do cause one, and the file then gets
            // the canonical enum name, e.g. " VISIBLE " is saved back as "VISIBLE".
            boolean modeWasCorrected =
                    data.renderMode == null
                            || !validatedRenderMode.name().equalsIgnoreCase(
                            data.renderMode
                    );

            boolean lavaWasMissing =
                    data.showLava == null;

            boolean waterWasMissing =
                    data.showWater == null;

            if (
                    radiusWasCorrected
                            || modeWasCorrected
                            || lavaWasMissing
                            || waterWasMissing
            ) {
                save();
            }

        } catch (Exception exception) {
            // Any failure, malformed JSON included, resets every setting to its default and
            // overwrites the file, so a broken file is replaced rather than failing again on each
            // start.
            System.err.println(
                    "[OreVision] No se pudo cargar la configuración."
            );

            exception.printStackTrace();

            applyDefaults();
            save();
        }
    }

    /**
     * Builds a fresh ConfigData from the live state, so all four fields are written whatever was
     * on disk. IO errors are printed rather than thrown.
     */
    public static void save() {
        try {
            Path parent = CONFIG_PATH.getParent();

            if (parent != null) {
                Files.createDirectories(parent);
            }

            ConfigData data = new ConfigData();

            data.searchRadius =
                    OreVisionOutlineSettings.getSearchRadius();

            data.renderMode =
                    OreVisionRenderState.getRenderMode().name();

            data.showLava =
                    OreVisionRenderState.shouldShowLava();

            data.showWater =
                    OreVisionRenderState.shouldShowWater();

            try (Writer writer =
                         Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(data, writer);
            }

        } catch (IOException exception) {
            System.err.println(
                    "[OreVision] No se pudo guardar la configuración."
            );

            exception.printStackTrace();
        }
    }

    /**
     * Resets only the radius and persists at once, leaving the mode and the fluid toggles as they
     * are.
     */
    public static void resetRadius() {
        OreVisionOutlineSettings.resetSearchRadius();
        save();
    }

    public static void reset() {
        resetRadius();
    }

    /**
     * Accepts any case and surrounding whitespace, so " visible " becomes VISIBLE. Null, blank or
     * unknown names fall back to DEFAULT_RENDER_MODE instead of throwing.
     */
    private static RenderMode parseRenderMode(String value) {
        if (value == null || value.isBlank()) {
            return DEFAULT_RENDER_MODE;
        }

        try {
            return RenderMode.valueOf(
                    value.trim().toUpperCase(Locale.ROOT)
            );
        } catch (IllegalArgumentException exception) {
            return DEFAULT_RENDER_MODE;
        }
    }

    private static void applyDefaults() {
        OreVisionOutlineSettings.setSearchRadius(
                DEFAULT_RADIUS
        );

        OreVisionRenderState.setRenderMode(
                DEFAULT_RENDER_MODE
        );

        OreVisionRenderState.setShowLava(
                DEFAULT_SHOW_LAVA
        );

        OreVisionRenderState.setShowWater(
                DEFAULT_SHOW_WATER
        );
    }

    /**
     * Applies the upper bound first, then the lower: clamp(100, 8, 64) gives 64 and clamp(3, 8,
     * 64) gives 8.
     */
    private static int clamp(
            int value,
            int minimum,
            int maximum
    ) {
        return Math.max(
                minimum,
                Math.min(maximum, value)
        );
    }

    /**
     * Gson target mirroring the JSON keys. Its initializers supply the values for absent
     * searchRadius and renderMode keys.
     */
    @Environment(EnvType.CLIENT)
    private static final class ConfigData {
        private int searchRadius = DEFAULT_RADIUS;

        private String renderMode =
                DEFAULT_RENDER_MODE.name();

        private Boolean showLava;

        private Boolean showWater;
    }
}
