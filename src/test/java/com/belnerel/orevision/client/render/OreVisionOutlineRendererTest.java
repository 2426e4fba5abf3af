/*
 * Scans a world with two ores near the player, then renders frames through the test client and
 * checks the outline layer. It checks the layer's name and its pipeline, which has no depth test
 * and uses the vertex shader of class_10799.field_64567. It checks that each ore gets 24 vertices
 * in its colour, placed relative to the camera, and that one layer and one registered pipeline are
 * reused from frame to frame. The world is built once and shared by both tests, so the second test
 * puts back the block and the mod state it changes.
 */
package com.belnerel.orevision.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnerel.orevision.TestGame;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.DepthTestFunction;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_10799;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class OreVisionOutlineRendererTest {
    /**
     * At √14 ≈ 3.7 blocks from the player at the origin, inside radius 5.
     */
    private static final class_2338 DIAMOND = new class_2338(3, 1, 2);
    /**
     * At √13 ≈ 3.6 blocks from the player, with negative x, which is why chunk columns with x = -1
     * are loaded.
     */
    private static final class_2338 COAL = new class_2338(-2, 0, 3);
    private static class_310 client;

    /** A world with two ores near the player, scanned with the mod on. */
    @BeforeAll
    static void scanTwoOres() throws IOException {
        client = TestGame.start();
        class_638 world = new class_638(-64, 319);
        world.loadColumn(-1, -1);
        world.loadColumn(-1, 0);
        world.loadColumn(0, -1);
        world.loadColumn(0, 0);
        world.setBlock(DIAMOND, class_2246.field_10442);
        world.setBlock(COAL, class_2246.field_10418);
        client.field_1687 = world;
        client.field_1724 = new class_746(new class_2338(0, 0, 0));
        // Vertices are written relative to this camera position, so DIAMOND's corner (3, 1, 2)
        // becomes (2.5, -0.5, 1.5) and COAL's (-2, 0, 3) becomes (-2.5, -1.5, 2.5).
        client.field_1773.method_19418().position = new class_243(0.5, 1.5, 0.5);
        OreVisionOutlineSettings.setSearchRadius(5);
        client.pressKey(GLFW.GLFW_KEY_0);
        // Four ticks let the key press take effect and let the scanner, at two sections a tick,
        // reach both ores.
        for (int tick = 0; tick < 4; tick++) {
            client.tick();
        }
    }

    /** The first vertex of each outline, its least corner, by colour. */
    private static Map<Integer, List<Double>> outlines(class_4588 consumer) {
        Map<Integer, List<Double>> corners = new HashMap<>();
        // Each outline takes 24 vertices, the twelve edges of a box drawn as pairs, so stepping by
        // 24 lands on the first vertex of each box; a repeated colour would overwrite an earlier
        // entry in the map.
        for (int first = 0; first < consumer.vertices.size(); first += 24) {
            class_4588.Vertex corner = consumer.vertices.get(first);
            corners.put(corner.color(), List.of(corner.x(), corner.y(), corner.z()));
        }
        return corners;
    }

    @Test
    void eachOreIsOutlinedThroughWallsInItsColour() {
        class_4597 frame = client.renderFrame();
        class_1921 layer = frame.buffers.keySet().iterator().next();
        assertEquals("orevision_lines_through_walls", layer.name);
        RenderPipeline pipeline = layer.setup.pipeline();
        assertEquals(DepthTestFunction.NO_DEPTH_TEST, pipeline.getDepthTestFunction());
        assertEquals(class_10799.field_64567.getVertexShader(), pipeline.getVertexShader());

        class_4588 lines = frame.buffers.get(layer);
        // 48 = 2 ores × 24 vertices.
        assertEquals(48, lines.vertices.size());
        assertEquals(Map.of(
                0xFF33FFFF, List.of(2.5, -0.5, 1.5),
                0xFF555555, List.of(-2.5, -1.5, 2.5)), outlines(lines));

        // A second frame gets the very same layer object, and the pipeline appears once among the
        // registered ones, so neither is built again per frame.
        assertSame(layer, client.renderFrame().buffers.keySet().iterator().next());
        assertEquals(1, class_10799.REGISTERED.stream().filter(registered -> registered == pipeline).count());
    }

    @Test
    void aReplacedOreIsSkippedAndNothingIsDrawnWhileOff() {
        // The block is swapped without a tick, so the scanner's list still holds DIAMOND; drawing
        // checks the block at draw time and skips it, leaving only COAL's colour.
        client.field_1687.setBlock(DIAMOND, class_2246.field_10340);
        assertEquals(List.of(0xFF555555), List.copyOf(outlines(client.renderFrame().buffers.values().iterator().next()).keySet()));
        // The world is shared with the other test, so the ore is put back.
        client.field_1687.setBlock(DIAMOND, class_2246.field_10442);

        OreVisionRenderState.setEnabled(false);
        // With the mod off a frame has no buffers at all, not merely empty ones.
        assertTrue(client.renderFrame().buffers.isEmpty());
        OreVisionRenderState.setEnabled(true);
        assertFalse(client.renderFrame().buffers.isEmpty());
    }
}
