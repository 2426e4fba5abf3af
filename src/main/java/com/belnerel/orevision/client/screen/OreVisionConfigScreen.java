/*
 * Builds and draws a client-side settings screen for the ore outline search radius, the render
 * mode, and lava and water display. Setup adds a digit-only radius field between minus and plus
 * buttons, then buttons for mode, fluids, apply, reset and done. Radius edits stay in the field
 * until Apply checks and stores them. The mode and fluid buttons change the shared render state at
 * once, save the config, reload the world renderer when a world is loaded, and relabel themselves.
 * Each frame redraws the titles, a table of radius bands and a line that classifies the radius
 * currently typed.
 */
package com.belnerel.orevision.client.screen;

import com.belnerel.orevision.client.config.OreVisionConfig;
import com.belnerel.orevision.client.render.OreVisionOutlineSettings;
import com.belnerel.orevision.client.render.OreVisionRenderState;
import com.belnerel.orevision.client.render.RenderMode;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class OreVisionConfigScreen extends class_437 {

    /**
     * Valid radius bounds, used to clamp the minus and plus steps, in Apply's check, and in the
     * invalid-value message.
     */
    private static final int MIN_RADIUS = OreVisionOutlineSettings.MIN_SEARCH_RADIUS;
    private static final int MAX_RADIUS = OreVisionOutlineSettings.MAX_SEARCH_RADIUS;
    /**
     * After a reset the field shows this value without reading the stored radius back. It is the
     * value that OreVisionConfig.resetRadius stores.
     */
    private static final int DEFAULT_RADIUS = OreVisionOutlineSettings.DEFAULT_SEARCH_RADIUS;

    /**
     * Vertical pixel positions measured from the top of the screen. They are fixed and do not
     * scale with screen height, and the range rows drawn in render must stay between
     * RANGES_BOX_TOP and RANGES_BOX_BOTTOM.
     */
    private static final int FIELD_Y = 70;

    private static final int RANGES_TITLE_Y = 100;
    private static final int RANGES_BOX_TOP = 112;
    private static final int RANGES_BOX_BOTTOM = 176;

    private static final int SELECTED_RANGE_Y = 184;
    private static final int RENDER_MODE_TITLE_Y = 204;

    private static final int RENDER_MODE_BUTTON_Y = 218;

    private static final int FLUID_BUTTONS_Y = 244;

    private static final int ACTION_BUTTONS_Y = 272;

    private static final int DONE_BUTTON_Y = 300;

    /**
     * Kept as fields because callbacks and render read or relabel them after setup. They are null
     * until setup runs, which readRadius and the toggle methods check.
     */
    private class_342 radiusField;
    private class_4185 renderModeButton;
    private class_4185 lavaButton;
    private class_4185 waterButton;

    public OreVisionConfigScreen() {
        super(class_2561.method_43471("screen.orevision.config.title"));
    }

    @Override
    protected void method_25426() {
        // Widgets are placed relative to the horizontal centre, so the minus button, field and
        // plus button together span centerX-75 to centerX+75.
        int centerX = this.field_22789 / 2;

        class_4185 minusButton =
                class_4185.method_46430(
                                class_2561.method_43470("-"),
                                button -> changeRadius(-1)
                        )
                        .method_46434(centerX - 75, FIELD_Y, 25, 20)
                        .method_46431();

        this.method_37063(minusButton);

        this.radiusField = new class_342(
                this.field_22793,
                centerX - 40,
                FIELD_Y,
                80,
                20,
                class_2561.method_43471("screen.orevision.config.radius")
        );

        // Three characters fit every radius band listed in render, up to 128.
        this.radiusField.method_1880(3);
        // Only digits (or an empty field) may be typed
        this.radiusField.method_1890(value -> {
            // Accepting the empty string lets the user clear the field before typing a new number;
            // readRadius treats empty text as no value.
            if (value.isEmpty()) {
                return true;
            }

            for (int index = 0; index < value.length(); index++) {
                if (!Character.isDigit(value.charAt(index))) {
                    return false;
                }
            }

            return true;
        });

        // Seeds the field with the stored radius so editing starts from the current setting.
        this.radiusField.method_1852(
                String.valueOf(OreVisionOutlineSettings.getSearchRadius())
        );

        this.method_37063(this.radiusField);

        class_4185 plusButton =
                class_4185.method_46430(
                                class_2561.method_43470("+"),
                                button -> changeRadius(1)
                        )
                        .method_46434(centerX + 50, FIELD_Y, 25, 20)
                        .method_46431();

        this.method_37063(plusButton);

        this.renderModeButton =
                class_4185.method_46430(
                                getRenderModeButtonText(),
                                button -> cycleRenderMode()
                        )
                        .method_46434(centerX - 100, RENDER_MODE_BUTTON_Y, 200, 20)
                        .method_46431();

        this.method_37063(this.renderModeButton);

        this.lavaButton =
                class_4185.method_46430(
                                getLavaButtonText(),
                                button -> toggleLava()
                        )
                        .method_46434(centerX - 105, FLUID_BUTTONS_Y, 100, 20)
                        .method_46431();

        this.method_37063(this.lavaButton);

        this.waterButton =
                class_4185.method_46430(
                                getWaterButtonText(),
                                button -> toggleWater()
                        )
                        .method_46434(centerX + 5, FLUID_BUTTONS_Y, 100, 20)
                        .method_46431();

        this.method_37063(this.waterButton);

        class_4185 applyButton =
                class_4185.method_46430(
                                class_2561.method_43471("screen.orevision.config.apply"),
                                button -> applyRadius()
                        )
                        .method_46434(centerX - 105, ACTION_BUTTONS_Y, 100, 20)
                        .method_46431();

        this.method_37063(applyButton);

        class_4185 resetButton =
                class_4185.method_46430(
                                class_2561.method_43471("screen.orevision.config.reset"),
                                button -> resetRadius()
                        )
                        .method_46434(centerX + 5, ACTION_BUTTONS_Y, 100, 20)
                        .method_46431();

        this.method_37063(resetButton);

        class_4185 doneButton =
                class_4185.method_46430(
                                class_2561.method_43471("screen.orevision.config.done"),
                                button -> closeScreen()
                        )
                        .method_46434(centerX - 100, DONE_BUTTON_Y, 200, 20)
                        .method_46431();

        this.method_37063(doneButton);
    }

    /**
     * Steps the typed radius, falling back to the stored radius when the field is empty or
     * unreadable. Only the field changes; nothing is stored until Apply. Example: with the field
     * empty and 32 stored, minus gives 31; at MAX_RADIUS, plus clamps and the text stays the same.
     */
    private void changeRadius(int amount) {
        Integer currentRadius = readRadius();

        if (currentRadius == null) {
            currentRadius = OreVisionOutlineSettings.getSearchRadius();
        }

        int newRadius = clamp(currentRadius + amount, MIN_RADIUS, MAX_RADIUS);
        this.radiusField.method_1852(String.valueOf(newRadius));
    }

    private void applyRadius() {
        Integer radius = readRadius();

        // Empty or out-of-range input is ignored without feedback here; drawSelectedRange already
        // shows the invalid message for it each frame.
        if (radius == null || radius < MIN_RADIUS || radius > MAX_RADIUS) {
            return;
        }

        // The radius is set before saving so the saved config includes the new value.
        OreVisionOutlineSettings.setSearchRadius(radius);
        OreVisionConfig.save();

        // Rewrites the field with the parsed number, which normalises text such as 007 to 7.
        this.radiusField.method_1852(String.valueOf(radius));
    }

    private void resetRadius() {
        OreVisionConfig.resetRadius();
        this.radiusField.method_1852(String.valueOf(DEFAULT_RADIUS));
    }

    /**
     * Advances the mode, then saves and reloads so the change persists and is redrawn. The label
     * is refreshed last so it reads the new state.
     */
    private void cycleRenderMode() {
        OreVisionRenderState.nextRenderMode();
        OreVisionConfig.save();
        reloadWorldRenderer();

        if (this.renderModeButton != null) {
            this.renderModeButton.method_25355(getRenderModeButtonText());
        }
    }

    private void toggleLava() {
        OreVisionRenderState.toggleLava();
        OreVisionConfig.save();
        reloadWorldRenderer();

        if (this.lavaButton != null) {
            this.lavaButton.method_25355(getLavaButtonText());
        }
    }

    private void toggleWater() {
        OreVisionRenderState.toggleWater();
        OreVisionConfig.save();
        reloadWorldRenderer();

        if (this.waterButton != null) {
            this.waterButton.method_25355(getWaterButtonText());
        }
    }

    /**
     * The reload is skipped when no world or no world renderer exists, as on the title screen.
     */
    private void reloadWorldRenderer() {
        class_310 client = class_310.method_1551();

        if (client.field_1687 != null && client.field_1769 != null) {
            client.field_1769.method_3279();
        }
    }

    private class_2561 getRenderModeButtonText() {
        RenderMode mode = OreVisionRenderState.getRenderMode();
        // The switch expression has no default, so any new RenderMode constant must get a case
        // here or compilation fails.
        return switch (mode) {
            case VISIBLE -> class_2561.method_43471("screen.orevision.config.mode.visible");
            case INVISIBLE -> class_2561.method_43471("screen.orevision.config.mode.invisible");
        };
    }

    private class_2561 getLavaButtonText() {
        return createToggleText(
                "screen.orevision.config.lava",
                OreVisionRenderState.shouldShowLava()
        );
    }

    private class_2561 getWaterButtonText() {
        return createToggleText(
                "screen.orevision.config.water",
                OreVisionRenderState.shouldShowWater()
        );
    }

    /**
     * Builds the label, a colon and the on or off word, each state word with its own formatting.
     * The empty root text lets the three parts be appended in order.
     */
    private class_2561 createToggleText(String labelKey, boolean enabled) {
        class_2561 label = class_2561.method_43471(labelKey);
        class_2561 stateText;

        if (enabled) {
            stateText = class_2561.method_43471("screen.orevision.config.on")
                    .method_27692(class_124.field_1060);
        } else {
            stateText = class_2561.method_43471("screen.orevision.config.off")
                    .method_27692(class_124.field_1061);
        }

        return class_2561.method_43473()
                .method_10852(label)
                .method_10852(class_2561.method_43470(": "))
                .method_10852(stateText);
    }

    /**
     * Returns null when setup has not run, the field is empty, or the text fails to parse.
     * changeRadius treats null as a reason to fall back to the stored radius, while applyRadius
     * and drawSelectedRange reject it.
     */
    private Integer readRadius() {
        if (this.radiusField == null) {
            return null;
        }

        String value = this.radiusField.method_1882().trim();

        if (value.isEmpty()) {
            return null;
        }

        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException exception) {
            return null;
        }
    }

    /**
     * Example: clamp(0, 5, 128) gives 5, and clamp(200, 5, 128) gives 128.
     */
    private int clamp(int value, int minimum, int maximum) {
        return Math.max(minimum, Math.min(maximum, value));
    }

    /**
     * The cut points must match the bounds printed by the drawRange calls in render, and
     * getSelectedLevelColor uses the same ones. Example: 36 is default and 37 is high.
     */
    private class_2561 getSelectedLevelText(int radius) {
        if (radius <= 31) {
            return class_2561.method_43471("screen.orevision.config.level.low");
        }

        if (radius <= 36) {
            return class_2561.method_43471("screen.orevision.config.level.default");
        }

        if (radius <= 64) {
            return class_2561.method_43471("screen.orevision.config.level.high");
        }

        if (radius <= 96) {
            return class_2561.method_43471("screen.orevision.config.level.very_high");
        }

        return class_2561.method_43471("screen.orevision.config.level.extreme");
    }

    /**
     * Returns ARGB colours in the same order as the range table rows, so the selected line takes
     * its row's colour.
     */
    private int getSelectedLevelColor(int radius) {
        if (radius <= 31) {
            return 0xFFFFFF55;
        }

        if (radius <= 36) {
            return 0xFF55FF55;
        }

        if (radius <= 64) {
            return 0xFFFFAA00;
        }

        if (radius <= 96) {
            return 0xFFFF5555;
        }

        return 0xFFAA00AA;
    }

    /**
     * Setting no screen returns to the game view. Radius text that was not applied is dropped.
     */
    private void closeScreen() {
        if (this.field_22787 != null) {
            this.field_22787.method_1507(null);
        }
    }

    @Override
    public void method_25394(
            class_332 context,
            int mouseX,
            int mouseY,
            float deltaTicks
    ) {
        // The translucent dark fill is drawn before super so the widgets paint over it; the texts
        // drawn after super paint over everything.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0x55000000);

        super.method_25394(context, mouseX, mouseY, deltaTicks);

        context.method_27534(
                this.field_22793,
                this.field_22785,
                this.field_22789 / 2,
                20,
                0xFFFFFFFF
        );

        context.method_27534(
                this.field_22793,
                class_2561.method_43471("screen.orevision.config.radius"),
                this.field_22789 / 2,
                55,
                0xFFFFFFFF
        );

        context.method_27534(
                this.field_22793,
                class_2561.method_43471("screen.orevision.config.ranges"),
                this.field_22789 / 2,
                RANGES_TITLE_Y,
                0xFFFFFFFF
        );

        // The ranges box is 220 pixels wide and centred: a filled body followed by four 1-pixel
        // border strips along its edges.
        int boxLeft = this.field_22789 / 2 - 110;
        int boxRight = this.field_22789 / 2 + 110;

        context.method_25294(
                boxLeft,
                RANGES_BOX_TOP,
                boxRight,
                RANGES_BOX_BOTTOM,
                0xAA000000
        );

        int borderColor = 0xFF777777;

        context.method_25294(
                boxLeft,
                RANGES_BOX_TOP,
                boxRight,
                RANGES_BOX_TOP + 1,
                borderColor
        );

        context.method_25294(
                boxLeft,
                RANGES_BOX_BOTTOM - 1,
                boxRight,
                RANGES_BOX_BOTTOM,
                borderColor
        );

        context.method_25294(
                boxLeft,
                RANGES_BOX_TOP,
                boxLeft + 1,
                RANGES_BOX_BOTTOM,
                borderColor
        );

        context.method_25294(
                boxRight - 1,
                RANGES_BOX_TOP,
                boxRight,
                RANGES_BOX_BOTTOM,
                borderColor
        );

        // Rows sit 11 pixels apart inside the box; their labels and colours mirror
        // getSelectedLevelText and getSelectedLevelColor.
        drawRange(context, "5–31", "screen.orevision.config.level.low", 118, 0xFFFFFF55);
        drawRange(context, "32–36", "screen.orevision.config.level.default", 129, 0xFF55FF55);
        drawRange(context, "37–64", "screen.orevision.config.level.high", 140, 0xFFFFAA00);
        drawRange(context, "65–96", "screen.orevision.config.level.very_high", 151, 0xFFFF5555);
        drawRange(context, "97–128", "screen.orevision.config.level.extreme", 162, 0xFFAA00AA);

        drawSelectedRange(context);

        context.method_27534(
                this.field_22793,
                class_2561.method_43471("screen.orevision.config.render_mode"),
                this.field_22789 / 2,
                RENDER_MODE_TITLE_Y,
                0xFFFFFFFF
        );
    }

    /**
     * Draws the number range and the band name on one row at fixed offsets left of centre, so both
     * columns line up across rows.
     */
    private void drawRange(
            class_332 context,
            String range,
            String translationKey,
            int y,
            int color
    ) {
        int centerX = this.field_22789 / 2;

        context.method_27535(
                this.field_22793,
                class_2561.method_43470(range),
                centerX - 90,
                y,
                color
        );

        context.method_27535(
                this.field_22793,
                class_2561.method_43471(translationKey),
                centerX - 20,
                y,
                color
        );
    }

    /**
     * Reads the field every frame, so the classification follows the text as it is typed, before
     * Apply stores it.
     */
    private void drawSelectedRange(class_332 context) {
        Integer radius = readRadius();

        if (radius == null || radius < MIN_RADIUS || radius > MAX_RADIUS) {
            // The message receives MIN_RADIUS and MAX_RADIUS as arguments so the allowed range is
            // shown.
            context.method_27534(
                    this.field_22793,
                    class_2561.method_43469(
                            "screen.orevision.config.invalid",
                            MIN_RADIUS,
                            MAX_RADIUS
                    ),
                    this.field_22789 / 2,
                    SELECTED_RANGE_Y,
                    0xFFFF5555
            );
            return;
        }

        class_2561 selectedLevel = getSelectedLevelText(radius);

        class_2561 selectedText = class_2561.method_43469(
                "screen.orevision.config.selected_range",
                selectedLevel
        );

        context.method_27534(
                this.field_22793,
                selectedText,
                this.field_22789 / 2,
                SELECTED_RANGE_Y,
                getSelectedLevelColor(radius)
        );
    }

    /**
     * Returning true asks the game to pause while this screen is open.
     */
    @Override
    public boolean method_25421() {
        return true;
    }
}
