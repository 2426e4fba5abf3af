/*
 * Decides which blocks stay drawn while the overlay is on, and which count as minerals for forced
 * lighting. shouldRender first checks the two blocks tied to the lava and water toggles, then a
 * fixed set, then suffixes of the block's registry name. isMineral is a narrower test: ore names
 * plus one block. Both look up the registry on each call and keep no state of their own.
 */
package com.belnerel.orevision.client.filter;

import com.belnerel.orevision.client.render.OreVisionRenderState;

import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public final class OreVisionBlockFilter {

    // Blocks that stay visible regardless of their registry name.
    private static final Set<class_2248> SPECIAL_VISIBLE_BLOCKS = Set.of(
            class_2246.field_22109,
            class_2246.field_10034,
            class_2246.field_10380,
            class_2246.field_10443,
            class_2246.field_16328,
            class_2246.field_10181,
            class_2246.field_16333,
            class_2246.field_16334,
            class_2246.field_9980,
            class_2246.field_16335,
            class_2246.field_10083,
            class_2246.field_16336,
            class_2246.field_16329,
            class_2246.field_16331,
            class_2246.field_16337,
            class_2246.field_10485,
            class_2246.field_10333,
            class_2246.field_10535,
            class_2246.field_10105,
            class_2246.field_10414,
            class_2246.field_16330,
            class_2246.field_17563,
            class_2246.field_10316,
            class_2246.field_10027,
            class_2246.field_10613,
            class_2246.field_10293,
            class_2246.field_10609,
            class_2246.field_10247,
            class_2246.field_10341,
            class_2246.field_46287,
            class_2246.field_46285,
            class_2246.field_46286,
            class_2246.field_46284,
            class_2246.field_9974,
            class_2246.field_16999,
            class_2246.field_10302,
            class_2246.field_10211,
            class_2246.field_10108,
            class_2246.field_10029,
            class_2246.field_10424,
            class_2246.field_10336,
            class_2246.field_10099,
            class_2246.field_22092,
            class_2246.field_22093,
            class_2246.field_10523,
            class_2246.field_10301,
            class_2246.field_61902,
            class_2246.field_61903,
            class_2246.field_16541,
            class_2246.field_22110,
            class_2246.field_17350,
            class_2246.field_23860,
            class_2246.field_10504,
            class_2246.field_40276,
            class_2246.field_27159,
            class_2246.field_27160,
            class_2246.field_27164,
            class_2246.field_27163,
            class_2246.field_27162,
            class_2246.field_27161
    );

    private OreVisionBlockFilter() {
    }

    /**
     * Checks run in order and the first match wins, so the two toggle-bound blocks follow their
     * toggles even if a name rule would match them. A false result is what AbstractBlockStateMixin
     * acts on, and BlockMixin skips its override for such blocks.
     */
    public static boolean shouldRender(
            class_2248 block
    ) {
        // These blocks are compared by identity against the live toggles, so changing a toggle
        // changes the result on the next call without any cached state.
        if (block == class_2246.field_10164) {
            return OreVisionRenderState.shouldShowLava();
        }

        if (block == class_2246.field_10382) {
            return OreVisionRenderState.shouldShowWater();
        }

        // The set lookup comes before the name checks and covers blocks whose names fit none of
        // the suffixes.
        if (SPECIAL_VISIBLE_BLOCKS.contains(block)) {
            return true;
        }

        // The name comes from the block's registry id, so blocks added by other mods are matched
        // by the same suffix rules, e.g. any name ending in "_ore" counts as an ore.
        class_2960 blockId =
                class_7923.field_41175.method_10221(block);

        String blockName = blockId.method_12832();

        return isOre(blockName)
                || isBed(blockName)
                || isRail(blockName)
                || isFence(blockName)
                || isWall(blockName)
                || isTrapdoor(blockName)
                || isPressurePlate(blockName)
                || isDoor(blockName)
                || isButton(blockName)
                || isShelf(blockName);
    }

    /**
     * Narrower than shouldRender: only "_ore" names and field_22109 qualify. Fences or beds pass
     * the filter but never get the forced light in WorldRendererMixin.
     */
    public static boolean isMineral(
            class_2248 block
    ) {
        class_2960 blockId =
                class_7923.field_41175.method_10221(block);

        String blockName = blockId.method_12832();

        return isOre(blockName)
                || block == class_2246.field_22109;
    }

    private static boolean isOre(String blockName) {
        return blockName.endsWith("_ore");
    }

    private static boolean isBed(String blockName) {
        return blockName.endsWith("_bed");
    }

    /**
     * Plain "rail" needs an exact match because it has no underscore prefix, while "powered_rail"
     * matches the suffix.
     */
    private static boolean isRail(String blockName) {
        return blockName.equals("rail")
                || blockName.endsWith("_rail");
    }

    /**
     * The gate clause is needed because "oak_fence_gate" ends in "_gate", not "_fence".
     */
    private static boolean isFence(String blockName) {
        return blockName.endsWith("_fence")
                || blockName.endsWith("_fence_gate");
    }

    private static boolean isWall(String blockName) {
        return blockName.endsWith("_wall");
    }

    private static boolean isTrapdoor(String blockName) {
        return blockName.endsWith("_trapdoor");
    }

    private static boolean isPressurePlate(String blockName) {
        return blockName.endsWith("_pressure_plate");
    }

    private static boolean isDoor(String blockName) {
        return blockName.endsWith("_door")
                && !blockName.endsWith("_trapdoor");
    }

    private static boolean isButton(String blockName) {
        return blockName.endsWith("_button");
    }

    private static boolean isShelf(String blockName) {
        return blockName.endsWith("_shelf");
    }
}
