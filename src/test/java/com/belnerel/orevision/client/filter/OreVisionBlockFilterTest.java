/*
 * Checks which blocks OreVisionBlockFilter.shouldRender accepts: a fixed set, lava and water
 * according to their toggles, and blocks whose registry id fits a name rule, from any namespace.
 * It also checks which blocks isMineral picks out, and the colour OreVisionBlockColors gives each
 * ore. Blocks with chosen ids come from TestGame.block, which registers a new block under that id,
 * so the name rules can be tested without the real blocks.
 */
package com.belnerel.orevision.client.filter;

import static com.belnerel.orevision.TestGame.block;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnerel.orevision.client.render.OreVisionBlockColors;
import com.belnerel.orevision.client.render.OreVisionRenderState;

import net.minecraft.class_2246;

import org.junit.jupiter.api.Test;

class OreVisionBlockFilterTest {

    @Test
    void fixedSetIsAcceptedWhateverItsId() {
        // These pass through the game's own block instances rather than ids, so they are accepted
        // without any name rule.
        assertTrue(OreVisionBlockFilter.shouldRender(class_2246.field_10034));
        assertTrue(OreVisionBlockFilter.shouldRender(class_2246.field_46284));
        assertTrue(OreVisionBlockFilter.shouldRender(class_2246.field_22109));
    }

    @Test
    void lavaAndWaterFollowTheirToggles() {
        // The toggles are static and are not reset in this class, so each half sets both of them
        // to known values before checking.
        OreVisionRenderState.setShowLava(false);
        OreVisionRenderState.setShowWater(true);
        assertFalse(OreVisionBlockFilter.shouldRender(class_2246.field_10164));
        assertTrue(OreVisionBlockFilter.shouldRender(class_2246.field_10382));

        OreVisionRenderState.setShowLava(true);
        OreVisionRenderState.setShowWater(false);
        assertTrue(OreVisionBlockFilter.shouldRender(class_2246.field_10164));
        assertFalse(OreVisionBlockFilter.shouldRender(class_2246.field_10382));
    }

    @Test
    void eachNameRuleAcceptsItsBlocks() {
        for (String id : new String[] {
            "minecraft:oak_door", "minecraft:oak_trapdoor", "minecraft:oak_fence", "minecraft:oak_fence_gate",
            "minecraft:red_bed", "minecraft:rail", "minecraft:powered_rail", "minecraft:cobblestone_wall",
            "minecraft:stone_pressure_plate", "minecraft:stone_button", "minecraft:oak_shelf",
            "othermod:tin_ore"
        }) {
            assertTrue(OreVisionBlockFilter.shouldRender(block(id)), id);
        }
    }

    @Test
    void otherBlocksAreRejected() {
        assertFalse(OreVisionBlockFilter.shouldRender(class_2246.field_10340));
        // A block named "ore_block" or "railway" contains a rule word but is rejected, while
        // "tin_ore" and "powered_rail" are accepted, so a rule word somewhere inside an id is not
        // enough.
        assertFalse(OreVisionBlockFilter.shouldRender(block("minecraft:ore_block")));
        assertFalse(OreVisionBlockFilter.shouldRender(block("minecraft:railway")));
    }

    @Test
    void onlyOresAndAncientDebrisAreMinerals() {
        assertTrue(OreVisionBlockFilter.isMineral(class_2246.field_29029));
        assertTrue(OreVisionBlockFilter.isMineral(class_2246.field_22109));
        assertTrue(OreVisionBlockFilter.isMineral(block("othermod:tin_ore")));
        // The block from field_46284 passes shouldRender but is not a mineral, so acceptance and
        // mineral status are separate checks.
        assertFalse(OreVisionBlockFilter.isMineral(class_2246.field_46284));
        assertFalse(OreVisionBlockFilter.isMineral(class_2246.field_10340));
    }

    @Test
    void eachOreAndItsDeepslateFormShareAColour() {
        // Colours carry a full 0xFF alpha byte; the plain and deepslate forms of an ore share one
        // value, and an ore the colour table does not know, such as the modded tin ore, gets
        // 0xFFFF00FF.
        assertEquals(0xFF33FFFF, OreVisionBlockColors.getColor(class_2246.field_10442));
        assertEquals(0xFF33FFFF, OreVisionBlockColors.getColor(class_2246.field_29029));
        assertEquals(0xFFFFD700, OreVisionBlockColors.getColor(class_2246.field_23077));
        assertEquals(0xFF9A6045, OreVisionBlockColors.getColor(class_2246.field_22109));
        assertEquals(0xFFFFFFFF, OreVisionBlockColors.getColor(class_2246.field_10213));
        assertEquals(0xFFFF00FF, OreVisionBlockColors.getColor(block("othermod:tin_ore")));
    }
}
