package com.belnerel.orevision;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_437;
import net.minecraft.class_7923;

/**
 * Each test class runs in a JVM of its own (see the pom), so each starts the stand-in client once,
 * from a game directory with no saved settings.
 */
public final class TestGame {
    private TestGame() {
    }

    public static class_310 start() throws IOException {
        // Deleted first so the client's start writes a fresh default config, which the defaults
        // tests read back.
        Files.deleteIfExists(configFile());
        class_310 client = class_310.method_1551();
        client.start();
        return client;
    }

    public static Path configFile() {
        return FabricLoader.getInstance().getConfigDir().resolve("orevision.json");
    }

    /** A block registered under an id of the test's choice, such as "othermod:tin_ore". */
    public static class_2248 block(String id) {
        // Splits at the colon, so an id without one throws ArrayIndexOutOfBoundsException. A new
        // block is registered on each call.
        String[] parts = id.split(":");
        return class_7923.field_41175.register(class_2960.method_60655(parts[0], parts[1]), new class_2248());
    }

    /**
     * Matches by label prefix, so "Other" finds "Other blocks: Hidden". Returns the first match
     * and throws NoSuchElementException when none fits.
     */
    public static <T extends class_339> T widget(class_437 screen, Class<T> type, String label) {
        return screen.widgets().stream()
                .filter(widget -> type.isInstance(widget) && widget.getMessage().getString().startsWith(label))
                .map(type::cast)
                .findFirst()
                .orElseThrow();
    }
}
