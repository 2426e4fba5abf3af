// Stand-in for the game's MinecraftClient (class_310): one client with a world, a player, a world
// renderer, a game renderer and a current screen. Nothing is drawn on a screen. Starting it runs
// the mods' client entrypoints; a tick ends with END_CLIENT_TICK; a frame fires BEFORE_DEBUG_RENDER;
// a key press by GLFW code counts one press on every key binding bound to that code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.fabricmc.loader.api.FabricLoader;

public class class_310 {
    /** The fixed window size that each screen is given. */
    public static final int WIDTH = 854;
    public static final int HEIGHT = 480;

    private static final class_310 INSTANCE = new class_310();

    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_761 field_1769 = new class_761();
    public final class_757 field_1773 = new class_757();
    public final class_327 textRenderer = new class_327();
    public final List<class_304> keyBindings = new ArrayList<>();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void start() {
        for (ClientModInitializer entrypoint : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            entrypoint.onInitializeClient();
        }
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Renders one frame and returns what was drawn, per render layer. */
    public class_4597 renderFrame() {
        class_4597 consumers = new class_4597();
        WorldRenderEvents.BEFORE_DEBUG_RENDER.invoker().beforeDebugRender(new WorldRenderContext(new class_4587(), consumers));
        return consumers;
    }

    public void pressKey(int code) {
        for (class_304 binding : keyBindings) {
            if (binding.code == code) {
                binding.press();
            }
        }
    }

    /**
     * The old screen gets no removal call, and null stays null; the game notifies the old screen
     * and, with no world, opens the title screen.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, WIDTH, HEIGHT);
        }
    }
}
