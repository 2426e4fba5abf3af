/*
 * Lets callers reach the static method_75940 of class_1921 to build a layer from a name and a
 * class_12247 setup. Mixin replaces the body, so the AssertionError fires only if the mixin failed
 * to apply.
 */
package com.belnerel.orevision.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_12247;
import net.minecraft.class_1921;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_1921.class)
public interface RenderLayerAccessor {

    @Invoker("method_75940")
    static class_1921 orevision$createRenderLayer(
            String name,
            class_12247 setup
    ) {
        throw new AssertionError(
                "El mixin RenderLayerAccessor no fue aplicado"
        );
    }
}
