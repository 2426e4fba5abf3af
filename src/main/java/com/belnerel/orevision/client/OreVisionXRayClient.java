/*
 * Client entry point: restores saved settings first, so the render state, radius and fluid toggles
 * hold their saved values before key handling, the outline renderer and the per-tick block scan
 * are wired up.
 */
package com.belnerel.orevision.client;

import com.belnerel.orevision.client.config.OreVisionConfig;
import com.belnerel.orevision.client.keybind.OreVisionKeyBindings;
import com.belnerel.orevision.client.render.OreVisionBlockScanner;
import com.belnerel.orevision.client.render.OreVisionOutlineRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

@Environment(EnvType.CLIENT)
public final class OreVisionXRayClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        OreVisionConfig.load();

        OreVisionKeyBindings.register();

        OreVisionOutlineRenderer.register();

        ClientTickEvents.END_CLIENT_TICK.register(
                OreVisionBlockScanner::update
        );
    }
}
