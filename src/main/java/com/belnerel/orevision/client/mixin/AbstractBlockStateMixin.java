/*
 * Overrides the render type a block state reports while the overlay is on in any mode other than
 * VISIBLE: a block the filter rejects reports field_11455 instead. In every other case the
 * callback is left untouched and the original method computes the result.
 */
package com.belnerel.orevision.client.mixin;

import com.belnerel.orevision.client.filter.OreVisionBlockFilter;
import com.belnerel.orevision.client.render.OreVisionRenderState;
import com.belnerel.orevision.client.render.RenderMode;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2248;
import net.minecraft.class_2464;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_4970.class_4971.class)
public abstract class AbstractBlockStateMixin {

    /**
     * Shadows the target's own method_26204, so the hook can pass this state's block to the
     * filter.
     */
    @Shadow
    public abstract class_2248 method_26204();

    @Inject(
            method = "method_26217",
            at = @At("HEAD"),
            cancellable = true
    )
    private void orevision$changeRenderType(
            CallbackInfoReturnable<class_2464> callbackInfo
    ) {
        if (!OreVisionRenderState.isEnabled()) {
            return;
        }

        // In VISIBLE mode every block keeps its normal render type. Only the other modes replace
        // it.
        if (OreVisionRenderState.getRenderMode() == RenderMode.VISIBLE) {
            return;
        }

        if (!OreVisionBlockFilter.shouldRender(this.method_26204())) {
            callbackInfo.setReturnValue(
                    class_2464.field_11455
            );
        }
    }
}
