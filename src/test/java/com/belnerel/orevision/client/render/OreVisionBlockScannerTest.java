/*
 * Switches the ore scanner on with key 0, ticks the client, and checks what
 * OreVisionBlockScanner.getVisibleBlocks returns. It covers how many sections are scanned per
 * tick, the sphere limit, a chunk column that is not loaded, and clearing on switch-off or a new
 * world. Before each test the mod is switched off and a tick is run, the radius is set to 16, and
 * a new world is filled, so results from one test do not carry into the next.
 */
package com.belnerel.orevision.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnerel.orevision.TestGame;

import java.io.IOException;
import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/**
 * The player stands at (8, 8, 8) with a radius of 16: 3 × 3 columns of 3 sections, the column at
 * chunk (1, 1) not loaded. Each section holds one ore at its point nearest the player, so all lie
 * within the radius, and the first section also holds one far beyond it.
 */
class OreVisionBlockScannerTest {
    /**
     * FAR_ORE is in the same section as the (-1, -1, -1) ore, but 24 blocks away on each axis from
     * (8, 8, 8), about 41.6 in all, well beyond radius 16.
     */
    private static final class_2338 FAR_ORE = new class_2338(-16, -16, -16);
    private static class_310 client;

    @BeforeAll
    static void startClient() throws IOException {
        client = TestGame.start();
    }

    @BeforeEach
    void inAWorldWithTheModOff() {
        OreVisionRenderState.setEnabled(false);
        // A tick with the mod off lets the scanner drop the previous test's results before the new
        // world goes in.
        client.tick();
        OreVisionOutlineSettings.setSearchRadius(16);
        client.field_1687 = world();
        client.field_1724 = new class_746(new class_2338(8, 8, 8));
        client.field_1687.setBlock(FAR_ORE, class_2246.field_10442);
        // The values -1, 8 and 16 put one ore in each of the three sections along each axis, at
        // the point nearest 8; the farthest, (-1, -1, -1), is √243 ≈ 15.6 away, which is inside
        // 16.
        for (int x : new int[] {-1, 8, 16}) {
            for (int y : new int[] {-1, 8, 16}) {
                for (int z : new int[] {-1, 8, 16}) {
                    client.field_1687.setBlock(new class_2338(x, y, z), class_2246.field_10442);
                }
            }
        }
    }

    private static class_638 world() {
        class_638 world = new class_638(-64, 319);
        for (int chunkX = -1; chunkX <= 1; chunkX++) {
            for (int chunkZ = -1; chunkZ <= 1; chunkZ++) {
                // Chunk (1, 1) is skipped, so the three ores with both x and z at 16 lie in an
                // unloaded column and are never found, leaving 27 − 3 = 24.
                if (chunkX != 1 || chunkZ != 1) {
                    world.loadColumn(chunkX, chunkZ);
                }
            }
        }
        return world;
    }

    /**
     * The single key-0 press is handled on the first tick, so the count of ticks includes the one
     * that switches the mod on.
     */
    private static List<class_2338> switchOnAndTick(int ticks) {
        client.pressKey(GLFW.GLFW_KEY_0);
        for (int tick = 0; tick < ticks; tick++) {
            client.tick();
        }
        return OreVisionBlockScanner.getVisibleBlocks();
    }

    @Test
    void findsTheOresWithinTheSphereTwoSectionsATick() {
        // One tick finds 2 ores, one from each of the two sections scanned per tick; twelve ticks
        // cover the 24 sections of the eight loaded columns.
        assertEquals(2, switchOnAndTick(1).size());
        for (int tick = 1; tick < 12; tick++) {
            client.tick();
        }

        List<class_2338> found = OreVisionBlockScanner.getVisibleBlocks();
        assertEquals(24, found.size());
        assertTrue(found.contains(new class_2338(8, 8, 8)));
        assertFalse(found.contains(FAR_ORE));
        // No result has x ≥ 16 and z ≥ 16, the unloaded column at chunk (1, 1).
        assertTrue(found.stream().noneMatch(pos -> pos.method_10263() >= 16 && pos.method_10260() >= 16));
    }

    @Test
    void switchingOffEmptiesTheList() {
        switchOnAndTick(12);
        client.pressKey(GLFW.GLFW_KEY_0);
        client.tick();
        assertTrue(OreVisionBlockScanner.getVisibleBlocks().isEmpty());
    }

    @Test
    void aNewWorldDropsTheOldResults() {
        assertEquals(24, switchOnAndTick(12).size());
        // The world is replaced while the mod stays on; the new world holds no ores, so the empty
        // list after one tick shows that the old results were dropped rather than kept.
        client.field_1687 = world();
        client.tick();
        assertTrue(OreVisionBlockScanner.getVisibleBlocks().isEmpty());
    }

    @Test
    void aRadiusAppliedOnTheConfigScreenTakesEffectOnTheNextTick() {
        assertEquals(24, switchOnAndTick(12).size());
        client.pressKey(GLFW.GLFW_KEY_O);
        client.tick();
        // The radius is set only through the screen's field and Apply; one tick later just (8, 8,
        // 8) is left, because every other ore is at least 8 blocks away, more than 5.
        TestGame.widget(client.field_1755, class_342.class, "Search radius").method_1852("5");
        TestGame.widget(client.field_1755, class_4185.class, "Apply").press();

        client.tick();
        assertEquals(List.of(new class_2338(8, 8, 8)), OreVisionBlockScanner.getVisibleBlocks());
    }
}
