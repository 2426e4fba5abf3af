/*
 * Opens OreVisionConfigScreen with key O before each test and works its widgets, found by the
 * start of their labels. It covers the radius field with its - and + buttons, Apply, Reset, the
 * three toggle buttons and Done, and the text drawn for a typed radius. Typing and the step
 * buttons change only the field; Apply and Reset store and save the radius, and a toggle takes
 * effect, saves and reloads at once. Drawn text is read back from a new draw context and picked
 * out by its y coordinate.
 */
package com.belnerel.orevision.client.screen;

import static com.belnerel.orevision.TestGame.widget;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.belnerel.orevision.TestGame;
import com.belnerel.orevision.client.render.OreVisionOutlineSettings;
import com.belnerel.orevision.client.render.OreVisionRenderState;
import com.belnerel.orevision.client.render.RenderMode;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class OreVisionConfigScreenTest {
    private static class_310 client;
    private class_437 screen;
    private class_342 radius;

    @BeforeAll
    static void startClient() throws IOException {
        client = TestGame.start();
        // A world and player are set once so that toggle presses reach the world renderer and its
        // reload count.
        client.field_1687 = new class_638(-64, 319);
        client.field_1724 = new class_746(new class_2338(0, 64, 0));
    }

    @BeforeEach
    void openWithKeyO() {
        // A known stored radius, so the field's starting text can be checked.
        OreVisionOutlineSettings.setSearchRadius(50);
        // Any open screen is closed first, because key O does not replace an open one and the
        // field would keep its old text.
        client.method_1507(null);
        client.pressKey(GLFW.GLFW_KEY_O);
        client.tick();
        screen = client.field_1755;
        radius = widget(screen, class_342.class, "Search radius");
    }

    private void press(String label) {
        widget(screen, class_4185.class, label).press();
    }

    private static JsonObject saved() throws IOException {
        return JsonParser.parseString(Files.readString(TestGame.configFile())).getAsJsonObject();
    }

    /**
     * Rows are told apart by y alone, and texts keep their draw order, so a row's second text is
     * at index 1.
     */
    private List<class_332.DrawnText> drawnAt(int y) {
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0.0F);
        return context.texts.stream().filter(text -> text.y() == y).toList();
    }

    @Test
    void radiusFieldStartsFromTheStoredRadiusAndTakesDigitsOnly() {
        assertEquals("50", radius.method_1882());
        // "4a" is rejected whole rather than cut down to "4", and "1234" is cut to "123", so the
        // field holds at most three digits.
        radius.method_1852("4a");
        assertEquals("50", radius.method_1882());
        radius.method_1852("1234");
        assertEquals("123", radius.method_1882());
    }

    @Test
    void minusAndPlusStepWithinTheRange() {
        // - at 5 and + at 128 leave the value alone, the ends of the 5 to 128 range; with the
        // field empty, + starts from the stored 50 and gives 51, while the stored radius stays 50
        // because nothing was applied.
        radius.method_1852("5");
        press("-");
        assertEquals("5", radius.method_1882());
        radius.method_1852("128");
        press("+");
        assertEquals("128", radius.method_1882());
        radius.method_1852("");
        press("+");
        assertEquals("51", radius.method_1882());
        assertEquals(50, OreVisionOutlineSettings.getSearchRadius());
    }

    @Test
    void applyStoresARadiusInRangeAndIgnoresAnyOther() throws IOException {
        radius.method_1852("64");
        press("Apply");
        assertEquals(64, OreVisionOutlineSettings.getSearchRadius());
        assertEquals(64, saved().get("searchRadius").getAsInt());

        // Empty text and 200 are both refused: the stored radius stays 64, and a red message is
        // drawn at (427, 184), the line that otherwise shows the selected level.
        for (String invalid : new String[] {"", "200"}) {
            radius.method_1852(invalid);
            press("Apply");
            assertEquals(64, OreVisionOutlineSettings.getSearchRadius());
            assertEquals(List.of(new class_332.DrawnText("Enter a radius from 5 to 128", 427, 184, 0xFFFF5555)), drawnAt(184));
        }
    }

    @Test
    void resetStoresTheDefault() throws IOException {
        // Reset stores and saves 36 and also rewrites the field's text.
        press("Reset");
        assertEquals(36, OreVisionOutlineSettings.getSearchRadius());
        assertEquals("36", radius.method_1882());
        assertEquals(36, saved().get("searchRadius").getAsInt());
    }

    @Test
    void eachToggleSwitchesSavesReloadsAndRelabels() throws IOException {
        // The button labels change when pressed, so later lookups use only the shorter prefixes;
        // each of the three presses adds one reload.
        int reloads = client.field_1769.reloads;
        press("Other blocks: Hidden");
        press("Lava: On");
        press("Water: On");

        assertEquals(RenderMode.VISIBLE, OreVisionRenderState.getRenderMode());
        assertFalse(OreVisionRenderState.shouldShowLava());
        assertFalse(OreVisionRenderState.shouldShowWater());
        assertEquals(reloads + 3, client.field_1769.reloads);
        JsonObject saved = saved();
        assertEquals("VISIBLE", saved.get("renderMode").getAsString());
        assertFalse(saved.get("showLava").getAsBoolean());
        assertFalse(saved.get("showWater").getAsBoolean());
        assertEquals("Other blocks: Visible", widget(screen, class_4185.class, "Other").getMessage().getString());
        assertEquals("Lava: Off", widget(screen, class_4185.class, "Lava").getMessage().getString());
        assertEquals("Water: Off", widget(screen, class_4185.class, "Water").getMessage().getString());
    }

    @Test
    void doneClosesTheScreen() {
        press("Done");
        assertNull(client.field_1755);
    }

    @Test
    void rangesBoxShowsFiveRowsAndTheSelectedLevelFollowsTheRadius() {
        // Five rows 11 pixels apart from y 118, each with the level name as its second text.
        int[] rows = {118, 129, 140, 151, 162};
        String[] levels = {"Low", "Default", "High", "Very high", "Extreme"};
        for (int row = 0; row < rows.length; row++) {
            assertEquals(levels[row], drawnAt(rows[row]).get(1).text());
        }

        // The line at y 184 follows the typed radius without Apply, giving the level name in a
        // colour of its own: 100 is Extreme and 36 is Default.
        radius.method_1852("100");
        assertEquals(List.of(new class_332.DrawnText("Selected: Extreme", 427, 184, 0xFFAA00AA)), drawnAt(184));
        radius.method_1852("36");
        assertEquals(List.of(new class_332.DrawnText("Selected: Default", 427, 184, 0xFF55FF55)), drawnAt(184));
    }
}
