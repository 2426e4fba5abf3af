// Stand-in for Fabric API's WorldRenderEvents: BEFORE_DEBUG_RENDER, fired by each frame of the
// stand-in client.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.fabricmc.fabric.api.event.Event;

public final class WorldRenderEvents {
    public static final Event<DebugRender> BEFORE_DEBUG_RENDER = new Event<>(listeners -> context -> {
        for (DebugRender listener : listeners) {
            listener.beforeDebugRender(context);
        }
    });

    private WorldRenderEvents() {
    }

    @FunctionalInterface
    public interface DebugRender {
        void beforeDebugRender(WorldRenderContext context);
    }
}
