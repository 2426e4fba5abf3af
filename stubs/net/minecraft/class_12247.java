// Stand-in for the game's RenderSetup (class_12247): a pipeline and its options, made with a builder.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public record class_12247(RenderPipeline pipeline, boolean optionOn, int bufferSize) {
    public static Builder method_75927(RenderPipeline pipeline) {
        return new Builder(pipeline);
    }

    public static final class Builder {
        private final RenderPipeline pipeline;
        private boolean optionOn;
        private int bufferSize;

        private Builder(RenderPipeline pipeline) {
            this.pipeline = pipeline;
        }

        public Builder method_75937() {
            optionOn = true;
            return this;
        }

        public Builder method_75929(int bufferSize) {
            this.bufferSize = bufferSize;
            return this;
        }

        public class_12247 method_75938() {
            return new class_12247(pipeline, optionOn, bufferSize);
        }
    }
}
