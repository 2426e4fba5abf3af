/*
 * Picks the packed color that a block's outline is drawn in. It compares the block by identity
 * against fixed class_2246 fields, and the first matching branch wins. Any block not listed falls
 * through to a single default color.
 */
package com.belnerel.orevision.client.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2246;
import net.minecraft.class_2248;

@Environment(EnvType.CLIENT)
public final class OreVisionBlockColors {
	private OreVisionBlockColors() {
	}

	/**
	 * Uses == throughout, so only the exact instances held in class_2246 match. Any other block,
	 * null included, gets the fallback value at the end.
	 */
	public static int getColor(class_2248 block) {
		if (block == class_2246.field_10418 || block == class_2246.field_29219) {
			return 0xFF555555;
		}

		if (block == class_2246.field_10212 || block == class_2246.field_29027) {
			return 0xFFD8AF93;
		}

		if (block == class_2246.field_27120 || block == class_2246.field_29221) {
			return 0xFFFF7A33;
		}

		if (block == class_2246.field_10571
			|| block == class_2246.field_29026
			|| block == class_2246.field_23077) {
			return 0xFFFFD700;
		}

		if (block == class_2246.field_10080 || block == class_2246.field_29030) {
			return 0xFFFF2020;
		}

		if (block == class_2246.field_10090 || block == class_2246.field_29028) {
			return 0xFF3366FF;
		}

		if (block == class_2246.field_10442 || block == class_2246.field_29029) {
			return 0xFF33FFFF;
		}

		if (block == class_2246.field_10013 || block == class_2246.field_29220) {
			return 0xFF22FF55;
		}

		if (block == class_2246.field_22109) {
			return 0xFF9A6045;
		}

		if (block == class_2246.field_10213) {
			return 0xFFFFFFFF;
		}

		// Fallback shared by every block not matched above, so a block added to the filter without
		// its own branch still gets drawn.
		return 0xFFFF00FF;
	}
}
