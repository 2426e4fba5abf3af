/*
 * Drives the test client with key presses and ticks to check the mod's two key bindings. It checks
 * that starting the client writes the default settings. It checks that the toggle key flips
 * OreVisionRenderState and, when a world and player exist, adds to the world renderer's reload and
 * terrain-update counts and sends an action-bar message. It checks that the config key opens
 * OreVisionConfigScreen. One static client serves the whole class, and before each test inAWorld
 * resets the toggle to off, installs a new world and player, and closes any open screen.
 */
package com.belnerel.orevision.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnerel.orevision.TestGame;
import com.belnerel.orevision.client.render.OreVisionRenderState;
import com.belnerel.orevision.client.screen.OreVisionConfigScreen;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class OreVisionXRayClientTest {
    private static class_310 client;

    @BeforeAll
    static void startClient() throws IOException {
        client = TestGame.start();
    }

    @BeforeEach
    void inAWorld() {
        // The render state is static, so it is reset to off here; otherwise a test's single key-0
        // press could switch it off instead of on, depending on what ran before.
        OreVisionRenderState.setEnabled(false);
        client.field_1687 = new class_638(-64, 319);
        client.field_1724 = new class_746(new class_2338(0, 64, 0));
        // Closing any open screen matters because key O leaves an already open screen in place, so
        // a screen left over from an earlier test would hide a failure to open a new one.
        client.method_1507(null);
    }

    @Test
    void startWritesDefaultsAndRegistersBothKeys() throws IOException {
        // Both sides are compared as parsed JSON, so spacing and key order in the written file do
        // not matter; TestGame.start deleted the file first, so these are the values written when
        // none exists.
        assertEquals(JsonParser.parseString(
                "{\"searchRadius\":36,\"renderMode\":\"INVISIBLE\",\"showLava\":true,\"showWater\":true}"),
                JsonParser.parseString(Files.readString(TestGame.configFile())));

        // Bindings are checked in registration order: the toggle first on key 0, the config screen
        // second on key O, both in the orevision controls category.
        List<class_304> keys = client.keyBindings;
        assertEquals(2, keys.size());
        assertEquals("key.orevision.toggle", keys.get(0).translationKey);
        assertEquals(GLFW.GLFW_KEY_0, keys.get(0).code);
        assertEquals("key.orevision.open_config", keys.get(1).translationKey);
        assertEquals(GLFW.GLFW_KEY_O, keys.get(1).code);
        for (class_304 key : keys) {
            assertEquals(class_2960.method_60655("orevision", "controls"), key.category.id());
        }
    }

    @Test
    void keyZeroSwitchesOnReloadsAndTellsThePlayer() {
        int reloads = client.field_1769.reloads;
        int terrainUpdates = client.field_1769.terrainUpdates;

        client.pressKey(GLFW.GLFW_KEY_0);
        client.tick();

        assertTrue(OreVisionRenderState.isEnabled());
        // The counters are shared by every test in the class, so they are compared as deltas: one
        // press gives exactly one reload and one terrain update.
        assertEquals(reloads + 1, client.field_1769.reloads);
        assertEquals(terrainUpdates + 1, client.field_1769.terrainUpdates);
        assertEquals("[action bar] OreVision On", client.field_1724.lastMessage);
    }

    @Test
    void twoPressesInOneTickLeaveItOff() {
        // Both presses are handled in the same tick, so the state goes off, on, off; each press is
        // handled as its own toggle, and the message reports the final state.
        client.pressKey(GLFW.GLFW_KEY_0);
        client.pressKey(GLFW.GLFW_KEY_0);
        client.tick();

        assertFalse(OreVisionRenderState.isEnabled());
        assertEquals("[action bar] OreVision Off", client.field_1724.lastMessage);
    }

    @Test
    void withoutAWorldOnlyTheStateFlips() {
        // With no world or player, the toggle still flips but the reload count stays put; no
        // message is checked, because there is no player to receive one.
        client.field_1687 = null;
        client.field_1724 = null;
        int reloads = client.field_1769.reloads;

        client.pressKey(GLFW.GLFW_KEY_0);
        client.tick();

        assertTrue(OreVisionRenderState.isEnabled());
        assertEquals(reloads, client.field_1769.reloads);
    }

    @Test
    void keyOOpensTheConfigScreenButNeverReplacesOne() {
        client.pressKey(GLFW.GLFW_KEY_O);
        client.tick();
        class_437 screen = assertInstanceOf(OreVisionConfigScreen.class, client.field_1755);

        // A second press while the config screen is open keeps the same screen instance rather
        // than opening a new one.
        client.pressKey(GLFW.GLFW_KEY_O);
        client.tick();
        assertSame(screen, client.field_1755);
    }
}
