/*
 * Calls the game methods that the mod's mixins hook and checks each result with the mod on and
 * off. It covers the render type of a rejected versus an accepted block, whether a face is drawn,
 * packed light for minerals, directional shading, and fluid vertex counts. The render state is
 * static and tests change it, so defaults restores mod on, INVISIBLE mode and both fluids shown
 * before each test.
 */
package com.belnerel.orevision.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnerel.orevision.TestGame;
import com.belnerel.orevision.client.render.OreVisionRenderState;
import com.belnerel.orevision.client.render.RenderMode;

import java.io.IOException;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2680;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_761;
import net.minecraft.class_775;
import net.minecraft.class_853;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each mixin on its stand-in target: what the game's method gives with the mod on and off. */
class XRayHooksTest {
    private static final class_2680 STONE = class_2246.field_10340.method_9564();
    private static final class_2680 ORE = class_2246.field_10442.method_9564();
    private static final class_2338 POS = new class_2338(1, 2, 3);
    /**
     * Packed light with block and sky light both at 15: 15 << 4 is 240 in the low half and 15 <<
     * 20 is 15728640 in the high half, 15728880 in all.
     */
    private static final int FULL_LIGHT = 15 << 4 | 15 << 20;

    @BeforeAll
    static void startClient() throws IOException {
        TestGame.start();
    }

    @BeforeEach
    void defaults() {
        OreVisionRenderState.setEnabled(true);
        OreVisionRenderState.setRenderMode(RenderMode.INVISIBLE);
        OreVisionRenderState.setShowLava(true);
        OreVisionRenderState.setShowWater(true);
    }

    @Test
    void invisibleModeHidesRejectedBlocksOnly() {
        // With the mod on in INVISIBLE mode, STONE, which the filter rejects, gets the other
        // render type while ORE keeps MODEL; switching to VISIBLE mode, or switching the mod off,
        // gives STONE back its MODEL type.
        assertEquals(class_2464.field_11455, STONE.method_26217());
        assertEquals(class_2464.MODEL, ORE.method_26217());

        OreVisionRenderState.setRenderMode(RenderMode.VISIBLE);
        assertEquals(class_2464.MODEL, STONE.method_26217());

        OreVisionRenderState.setRenderMode(RenderMode.INVISIBLE);
        OreVisionRenderState.setEnabled(false);
        assertEquals(class_2464.MODEL, STONE.method_26217());
    }

    @Test
    void everyFaceOfAnAcceptedBlockIsDrawn() {
        OreVisionRenderState.setRenderMode(RenderMode.VISIBLE);
        for (class_2350 side : class_2350.values()) {
            // In VISIBLE mode an accepted block draws all six faces even against a STONE
            // neighbour, two rejected blocks still hide the face between them, and with the mod
            // off the ORE face against STONE is hidden again.
            assertTrue(class_2248.method_9607(ORE, STONE, side));
        }
        assertFalse(class_2248.method_9607(STONE, STONE, class_2350.UP));

        OreVisionRenderState.setEnabled(false);
        assertFalse(class_2248.method_9607(ORE, STONE, class_2350.UP));
    }

    @Test
    void onlyOresGetFullLight() {
        class_638 world = new class_638(-64, 319);
        world.setBlock(POS, class_2246.field_10442);
        // This light source always reports 0, so any non-zero result from method_23793 comes from
        // the mod rather than from the world.
        class_761.class_10948 dark = (view, pos) -> 0;

        assertEquals(FULL_LIGHT, class_761.method_23794(world, POS));
        assertEquals(FULL_LIGHT, class_761.method_23793(dark, world, ORE, POS));
        // The block from field_46284 passes the filter but is not a mineral (see
        // OreVisionBlockFilterTest), so full light goes to minerals, not to every accepted block.
        assertEquals(0, class_761.method_23793(dark, world, class_2246.field_46284.method_9564(), POS));

        OreVisionRenderState.setEnabled(false);
        // With the mod off, the test world gives no light at the ore's position, so the FULL_LIGHT
        // above came from the mod.
        assertEquals(0, class_761.method_23794(world, POS));
    }

    @Test
    void noDirectionalShadingWhileOn() {
        class_853 region = new class_853();
        assertEquals(1.0F, region.method_24852(class_2350.DOWN, true));

        OreVisionRenderState.setEnabled(false);
        assertEquals(0.5F, region.method_24852(class_2350.DOWN, true));
    }

    @Test
    void hiddenFluidsAreNotDrawnEvenWithTheModOff() {
        // The fluid toggles act even with the mod off: the hidden fluid gives no vertices, while
        // the shown one gives the 4 this renderer writes.
        OreVisionRenderState.setEnabled(false);
        OreVisionRenderState.setShowLava(false);
        assertEquals(0, drawnVertices(class_2246.field_10164));
        assertEquals(4, drawnVertices(class_2246.field_10382));

        OreVisionRenderState.setShowLava(true);
        OreVisionRenderState.setShowWater(false);
        assertEquals(4, drawnVertices(class_2246.field_10164));
        assertEquals(0, drawnVertices(class_2246.field_10382));
    }

    /**
     * Renders one fluid block at POS in an empty world and counts the vertices written to a new
     * consumer.
     */
    private static int drawnVertices(class_2248 fluid) {
        class_4588 consumer = new class_4588();
        class_2680 state = fluid.method_9564();
        new class_775().method_3347(new class_638(-64, 319), POS, consumer, state, state.method_26227());
        return consumer.vertices.size();
    }
}
