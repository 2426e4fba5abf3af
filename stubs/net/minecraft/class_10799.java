// Stand-in for the game's RenderPipelines (class_10799): the line pipeline, with a depth test, and
// every pipeline registered, in order.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.DepthTestFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class class_10799 {
    public static final List<RenderPipeline> REGISTERED = new ArrayList<>();

    /**
     * Only this line pipeline exists here, unlike the game's RenderPipelines, which defines many
     * pipelines.
     */
    public static final RenderPipeline field_64567 = method_67887(new RenderPipeline(
            class_2960.method_60655("minecraft", "pipeline/lines"),
            class_2960.method_60655("minecraft", "core/rendertype_lines"),
            class_2960.method_60655("minecraft", "core/rendertype_lines"),
            "", List.of(), List.of(), Optional.of("TRANSLUCENT"), DepthTestFunction.LEQUAL_DEPTH_TEST, "FILL",
            false, true, true, true, "NONE", "POSITION_COLOR_NORMAL_LINE_WIDTH", "LINES", 0.0F, 0.0F, 0));

    private class_10799() {
    }

    private static RenderPipeline method_67887(RenderPipeline pipeline) {
        REGISTERED.add(pipeline);
        return pipeline;
    }
}
