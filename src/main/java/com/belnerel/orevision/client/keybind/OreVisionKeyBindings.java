/*
 * Registers two key bindings under one controls category and polls both at the end of every client
 * tick. The toggle key flips the shared OreVisionRenderState, refreshes through field_1769 when a
 * world is set, and shows an on or off message. The config key opens OreVisionConfigScreen only
 * when no other screen is open. register must run before ticks start, since the listener reads the
 * key fields it assigns.
 */
package com.belnerel.orevision.client.keybind;

import com.belnerel.orevision.client.render.OreVisionRenderState;
import com.belnerel.orevision.client.screen.OreVisionConfigScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class OreVisionKeyBindings {

    private static final class_304.class_11900 OREVISION_CATEGORY =
            class_304.class_11900.method_74698(
                    class_2960.method_60655(
                            "orevision",
                            "controls"
                    )
            );

    /**
     * Both are assigned in register and read by the tick listener. They stay null until register
     * runs.
     */
    private static class_304 toggleKey;
    private static class_304 openConfigKey;

    private OreVisionKeyBindings() {
    }

    /**
     * The default keys are 0 for the toggle and O for the config screen. Users can rebind them in
     * the controls menu.
     */
    public static void register() {
        toggleKey = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.orevision.toggle",
                        class_3675.class_307.field_1668,
                        GLFW.GLFW_KEY_0,
                        OREVISION_CATEGORY
                )
        );

        openConfigKey = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.orevision.open_config",
                        class_3675.class_307.field_1668,
                        GLFW.GLFW_KEY_O,
                        OREVISION_CATEGORY
                )
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Each true result flips the state once, so two presses handled in one tick cancel
            // out, yet still refresh and message twice.
            while (toggleKey.method_1436()) {
                boolean enabled =
                        OreVisionRenderState.toggle();

                // The two refresh calls run only when field_1687 is set. Toggling without it just
                // changes the state.
                if (client.field_1687 != null) {
                    client.field_1769
                            .method_3279();
                    client.field_1769
                            .method_3292();
                }

                // Both the text and its formatting follow the new state. Nothing is shown when
                // field_1724 is null.
                if (client.field_1724 != null) {
                    class_2561 message = class_2561
                            .method_43470(
                                    enabled
                                            ? "OreVision On"
                                            : "OreVision Off"
                            )
                            .method_27692(
                                    enabled
                                            ? class_124
                                            .field_1060
                                            : class_124
                                            .field_1061
                            );

                    client.field_1724
                            .method_7353(
                                    message,
                                    true
                            );
                }
            }

            while (openConfigKey.method_1436()) {
                // A press while another screen is open is still consumed by the loop but does
                // nothing.
                if (client.field_1755 == null) {
                    client.method_1507(
                            new OreVisionConfigScreen()
                    );
                }
            }
        });
    }
}
