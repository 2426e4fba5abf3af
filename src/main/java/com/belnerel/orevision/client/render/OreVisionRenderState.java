/*
 * Static toggles for the overlay. enabled gates both the scanner and the outline renderer.
 * renderMode, showLava and showWater are plain flags, each with a getter, a setter and a toggle
 * that returns the new value.
 */
package com.belnerel.orevision.client.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class OreVisionRenderState {
	/**
	 * Starts off, so nothing is scanned or drawn until setEnabled or toggle turns it on.
	 */
	private static boolean enabled = false;
	private static RenderMode renderMode = RenderMode.INVISIBLE;
	private static boolean showLava = true;
	private static boolean showWater = true;

	private OreVisionRenderState() {
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static void setEnabled(boolean enabled) {
		OreVisionRenderState.enabled = enabled;
	}

	/**
	 * Turning it off makes the scanner clear all its state on its next update.
	 */
	public static boolean toggle() {
		enabled = !enabled;
		return enabled;
	}

	public static RenderMode getRenderMode() {
		return renderMode;
	}

	public static void setRenderMode(RenderMode mode) {
		// Null falls back to INVISIBLE, the same as the initial value, so renderMode is never null
		// and nextRenderMode cannot fail.
		if (mode == null) {
			renderMode = RenderMode.INVISIBLE;
			return;
		}

		renderMode = mode;
	}

	public static RenderMode nextRenderMode() {
		renderMode = renderMode.next();
		return renderMode;
	}

	public static boolean shouldShowLava() {
		return showLava;
	}

	public static void setShowLava(boolean showLava) {
		OreVisionRenderState.showLava = showLava;
	}

	public static boolean toggleLava() {
		showLava = !showLava;
		return showLava;
	}

	public static boolean shouldShowWater() {
		return showWater;
	}

	public static void setShowWater(boolean showWater) {
		OreVisionRenderState.showWater = showWater;
	}

	public static boolean toggleWater() {
		showWater = !showWater;
		return showWater;
	}
}
