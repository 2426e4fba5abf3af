/*
 * Two render modes; next alternates between them, so calling it twice returns the starting mode.
 */
package com.belnerel.orevision.client.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public enum RenderMode {
	VISIBLE,
	INVISIBLE;

	public RenderMode next() {
		return switch (this) {
			case VISIBLE -> INVISIBLE;
			case INVISIBLE -> VISIBLE;
		};
	}
}
