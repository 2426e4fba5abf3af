package com.belnerel.orevision.client.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class OreVisionOutlineState {
	/**
	 * On by default, and nothing in the mod switches it off.
	 */
	private static boolean enabled = true;

	/**
	 * Private so the class, which only holds static state, is never instantiated.
	 */
	private OreVisionOutlineState() {
	}

	public static boolean isEnabled() {
		return enabled;
	}
}
