/*
 * Cancels method_3347 at its start when the fluid matches the field_15518 tag and lava is hidden,
 * or the field_15517 tag and water is hidden. These checks read only the fluid toggles, not
 * isEnabled, so hidden fluids stay hidden even with the overlay off.
 */
package com.belnerel.orevision.client.mixin;

import com.belnerel.orevision.client.render.OreVisionRenderState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_4588;
import net.minecraft.class_775;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_775.class)
public abstract class FluidRendererMixin {

    @Inject(
            method = "method_3347",
            at = @At("HEAD"),
            cancellable = true
    )
    private void orevision$controlFluidRendering(
            class_1920 blockView,
            class_2338 position,
            class_4588 vertexConsumer,
            class_2680 blockState,
            class_3610 fluidState,
            CallbackInfo callbackInfo
    ) {
        if (fluidState.method_15767(
                class_3486.field_15518
        ) && !OreVisionRenderState.shouldShowLava()) {
            callbackInfo.cancel();
            // Returns early so the second tag is not tested once the call is already cancelled.
            return;
        }

        if (fluidState.method_15767(
                class_3486.field_15517
        ) && !OreVisionRenderState.shouldShowWater()) {
            callbackInfo.cancel();
        }
    }
}
