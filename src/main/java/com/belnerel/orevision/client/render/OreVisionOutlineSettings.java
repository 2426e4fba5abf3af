/*
 * Holds the scanner's search radius in blocks, kept within 5..128 and starting at 36, along with
 * the fixed line width the renderer passes when drawing outlines.
 */
package com.belnerel.orevision.client.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class OreVisionOutlineSettings {
	public static final int MIN_SEARCH_RADIUS = 5;
	public static final int MAX_SEARCH_RADIUS = 128;
	public static final int DEFAULT_SEARCH_RADIUS = 36;

	public static final float LINE_WIDTH = 1.5F;

	private static int searchRadius = DEFAULT_SEARCH_RADIUS;

	private OreVisionOutlineSettings() {
	}

	public static int getSearchRadius() {
		return searchRadius;
	}

	/**
	 * Out-of-range input is clamped, not rejected: 200 becomes 128 and 0 becomes 5.
	 */
	public static void setSearchRadius(int value) {
		searchRadius = Math.max(MIN_SEARCH_RADIUS, Math.min(MAX_SEARCH_RADIUS, value));
	}

	public static void resetSearchRadius() {
		searchRadius = DEFAULT_SEARCH_RADIUS;
	}
}
