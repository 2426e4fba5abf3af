/*
 * While the overlay is on, both light lookups in class_761 return method_23687(15, 15) for mineral
 * blocks, so those blocks get one fixed value whatever their surroundings. One lookup receives the
 * state directly, and the other reads it from the world at pos first. Non-mineral blocks, and
 * every block with the overlay off, go through the original lookups.
 */
package com.belnerel.orevision.client.mixin;

import com.belnerel.orevision.client.filter.OreVisionBlockFilter;
import com.belnerel.orevision.client.render.OreVisionRenderState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_761;
import net.minecraft.class_765;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_761.class)
public abstract class WorldRendererMixin {

    /**
     * The full descriptor ties the hook to the method_23793 that takes a class_10948, a
     * class_1920, a class_2680 and a class_2338 and returns an int.
     */
    @Inject(
            method =
                    "method_23793(Lnet/minecraft/class_761$class_10948;Lnet/minecraft/class_1920;"
                            + "Lnet/minecraft/class_2680;Lnet/minecraft/class_2338;)I",
            at = @At("HEAD"),
            cancellable = true
    )
    private static void orevision$giveMineralsMaximumLight(
            class_761.class_10948 brightnessGetter,
            class_1920 world,
            class_2680 state,
            class_2338 pos,
            CallbackInfoReturnable<Integer>
                    callbackInfo
    ) {
        if (!OreVisionRenderState.isEnabled()) {
            return;
        }

        // Uses isMineral rather than shouldRender, so fences, doors and other kept blocks still
        // use their normal light.
        if (OreVisionBlockFilter.isMineral(
                state.method_26204()
        )) {
            callbackInfo.setReturnValue(
                    class_765
                            .method_23687(
                                    15,
                                    15
                            )
            );
        }
    }

    @Inject(
            method =
                    "method_23794(Lnet/minecraft/class_1920;Lnet/minecraft/class_2338;)I",
            at = @At("HEAD"),
            cancellable = true
    )
    private static void orevision$giveMineralsMaximumLightFromPosition(
            class_1920 world,
            class_2338 pos,
            CallbackInfoReturnable<Integer>
                    callbackInfo
    ) {
        if (!OreVisionRenderState.isEnabled()) {
            return;
        }

        // This lookup gets no state, so it reads the one at pos. The read is skipped while the
        // overlay is off.
        class_2680 state = world.method_8320(
                pos
        );

        if (OreVisionBlockFilter.isMineral(
                state.method_26204()
        )) {
            callbackInfo.setReturnValue(
                    class_765
                            .method_23687(
                                    15,
                                    15
                            )
            );
        }
    }
}
