/*
 * While the overlay is on, forces method_9607 to return true for any state whose block passes the
 * filter, without looking at neighborState or side. Other blocks fall through to the original
 * check. Unlike the render-type hook, this one ignores the render mode, so it also applies in
 * VISIBLE mode.
 */
package com.belnerel.orevision.client.mixin;

import com.belnerel.orevision.client.filter.OreVisionBlockFilter;
import com.belnerel.orevision.client.render.OreVisionRenderState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_2248.class)
public abstract class BlockMixin {

    @Inject(
            method = "method_9607",
            at = @At("HEAD"),
            cancellable = true
    )
    private static void orevision$drawAllVisibleBlockFaces(
            class_2680 currentState,
            class_2680 neighborState,
            class_2350 side,
            CallbackInfoReturnable<Boolean> callbackInfo
    ) {
        if (!OreVisionRenderState.isEnabled()) {
            return;
        }

        if (OreVisionBlockFilter.shouldRender(
                currentState.method_26204()
        )) {
            callbackInfo.setReturnValue(true);
        }
    }
}
