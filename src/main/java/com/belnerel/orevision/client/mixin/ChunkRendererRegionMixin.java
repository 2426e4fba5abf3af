/*
 * While the overlay is on, method_24852 returns 1.0F for every direction and either shade flag and
 * skips the original body, so faces lose any per-direction brightness difference.
 */
package com.belnerel.orevision.client.mixin;

import com.belnerel.orevision.client.render.OreVisionRenderState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2350;
import net.minecraft.class_853;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_853.class)
public abstract class ChunkRendererRegionMixin {

    @Inject(
            method = "method_24852",
            at = @At("HEAD"),
            cancellable = true
    )
    private void orevision$removeDirectionalShading(
            class_2350 direction,
            boolean shade,
            CallbackInfoReturnable<Float> callbackInfo
    ) {
        // Checked on every call, so turning the overlay off restores the original values for
        // anything computed afterwards.
        if (OreVisionRenderState.isEnabled()) {
            callbackInfo.setReturnValue(1.0F);
        }
    }
}
