/*
 * Lets callers reach the static method_67887 of class_10799 to register a RenderPipeline and get
 * one back. The throwing body runs only if the mixin was not applied.
 */
package com.belnerel.orevision.client.mixin;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_10799.class)
public interface RenderPipelinesAccessor {

    @Invoker("method_67887")
    static RenderPipeline orevision$registerPipeline(
            RenderPipeline pipeline
    ) {
        throw new AssertionError(
                "El mixin RenderPipelinesAccessor no fue aplicado"
        );
    }
}
