/*
 * Writes config files of several kinds (missing, malformed, partly invalid and valid) and checks
 * what OreVisionConfig.load does with each. load puts the values into the static settings in
 * OreVisionOutlineSettings and OreVisionRenderState. It writes the file back when a value had to
 * be defaulted or clamped, and leaves a valid file untouched. Each test therefore checks both the
 * static state and what is left on disk.
 */
package com.belnerel.orevision.client.config;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnerel.orevision.TestGame;
import com.belnerel.orevision.client.render.OreVisionOutlineSettings;
import com.belnerel.orevision.client.render.OreVisionRenderState;
import com.belnerel.orevision.client.render.RenderMode;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class OreVisionConfigTest {
    private static final Path FILE = TestGame.configFile();

    /**
     * Writes the raw text, runs load, and returns what load left on disk as parsed JSON; the
     * directories are created first because a fresh game directory may not have a config folder
     * yet.
     */
    private static JsonObject load(String json) throws IOException {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, json);
        OreVisionConfig.load();
        return JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
    }

    private static void assertDefaults(JsonObject saved) {
        assertEquals(36, OreVisionOutlineSettings.getSearchRadius());
        assertEquals(RenderMode.INVISIBLE, OreVisionRenderState.getRenderMode());
        assertTrue(OreVisionRenderState.shouldShowLava());
        assertTrue(OreVisionRenderState.shouldShowWater());
        assertEquals(JsonParser.parseString(
                "{\"searchRadius\":36,\"renderMode\":\"INVISIBLE\",\"showLava\":true,\"showWater\":true}"), saved);
    }

    @Test
    void missingFileIsWrittenWithDefaults() throws IOException {
        // A non-default radius is set first, so the later check proves that load reset it to 36
        // rather than finding it already there.
        OreVisionOutlineSettings.setSearchRadius(90);
        Files.deleteIfExists(FILE);
        OreVisionConfig.load();
        assertDefaults(JsonParser.parseString(Files.readString(FILE)).getAsJsonObject());
    }

    @Test
    void outOfRangeRadiusIsClampedAndRewritten() throws IOException {
        // A radius of 200 is above the maximum and becomes 128, the top of the 5 to 128 range the
        // config screen names; the valid fields keep their values in the rewritten file.
        JsonObject saved = load("{\"searchRadius\": 200, \"renderMode\": \"VISIBLE\", \"showLava\": false, \"showWater\": true}");
        assertEquals(128, OreVisionOutlineSettings.getSearchRadius());
        assertEquals(128, saved.get("searchRadius").getAsInt());
        assertEquals("VISIBLE", saved.get("renderMode").getAsString());
        assertFalse(saved.get("showLava").getAsBoolean());
    }

    @Test
    void unknownRenderModeBecomesInvisibleAndIsRewritten() throws IOException {
        // VISIBLE is set first so that the fall back to INVISIBLE can be seen in the state.
        OreVisionRenderState.setRenderMode(RenderMode.VISIBLE);
        JsonObject saved = load("{\"searchRadius\": 40, \"renderMode\": \"sparkly\", \"showLava\": true, \"showWater\": true}");
        assertEquals(RenderMode.INVISIBLE, OreVisionRenderState.getRenderMode());
        assertEquals("INVISIBLE", saved.get("renderMode").getAsString());
        assertEquals(40, saved.get("searchRadius").getAsInt());
    }

    @Test
    void missingFluidTogglesAreRewritten() throws IOException {
        // Each call leaves out one fluid toggle, and the missing one is written back as true, its
        // default, next to the values that were present.
        assertTrue(load("{\"searchRadius\": 40, \"renderMode\": \"VISIBLE\", \"showWater\": false}").get("showLava").getAsBoolean());
        assertTrue(load("{\"searchRadius\": 40, \"renderMode\": \"VISIBLE\", \"showLava\": false}").get("showWater").getAsBoolean());
    }

    @Test
    void malformedFileFallsBackToDefaults() throws IOException {
        OreVisionOutlineSettings.setSearchRadius(90);
        // Truncated JSON with a text radius: the whole config falls back to defaults, not just the
        // bad field, replacing the radius of 90 set just before.
        assertDefaults(load("{\"searchRadius\": \"far\""));
    }

    @Test
    void validFileIsLeftByteForByte() throws IOException {
        // The mode is written in lower case and still loads as VISIBLE, so the mode name is
        // matched without regard to case; the extra spaces and the trailing newline survive
        // because the file is not rewritten.
        byte[] written = "{ \"searchRadius\": 50, \"renderMode\": \"visible\", \"showLava\": false, \"showWater\": true }\n".getBytes();
        Files.createDirectories(FILE.getParent());
        Files.write(FILE, written);
        OreVisionConfig.load();
        assertArrayEquals(written, Files.readAllBytes(FILE));
        assertEquals(50, OreVisionOutlineSettings.getSearchRadius());
        assertEquals(RenderMode.VISIBLE, OreVisionRenderState.getRenderMode());
        assertFalse(OreVisionRenderState.shouldShowLava());
    }
}
