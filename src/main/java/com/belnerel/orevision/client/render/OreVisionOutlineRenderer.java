/*
 * Draws an outline around each position in the scanner's visible list once per frame, from a
 * listener that register adds to BEFORE_DEBUG_RENDER. Each position is rechecked against the live
 * world, so blocks that changed since their scan are skipped. Outlines are placed relative to the
 * camera. The render layer that ignores depth is built lazily on first draw and reused after that.
 */
package com.belnerel.orevision.client.render;

import com.belnerel.orevision.client.filter.OreVisionBlockFilter;
import com.belnerel.orevision.client.mixin.RenderLayerAccessor;
import com.belnerel.orevision.client.mixin.RenderPipelinesAccessor;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.DepthTestFunction;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_10799;
import net.minecraft.class_12247;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3726;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_9974;

@Environment(EnvType.CLIENT)
public final class OreVisionOutlineRenderer {
	/**
	 * Both fields are set together in getThroughWallsRenderLayer and never reset; a non-null layer
	 * means the pipeline has already been registered.
	 */
	private static RenderPipeline throughWallsPipeline;
	private static class_1921 throughWallsRenderLayer;

	private OreVisionOutlineRenderer() {
	}

	/**
	 * Every call adds another listener, so registering twice draws every outline twice.
	 */
	public static void register() {
		WorldRenderEvents.BEFORE_DEBUG_RENDER.register(OreVisionOutlineRenderer::render);
	}

	/**
	 * Not synchronized, so it relies on being called from a single thread; otherwise the pipeline
	 * could be registered twice.
	 */
	private static class_1921 getThroughWallsRenderLayer() {
		if (throughWallsRenderLayer != null) {
			return throughWallsRenderLayer;
		}

		// The copy keeps basePipeline's settings except for those OreVisionNoDepthLinePipeline
		// overrides.
		RenderPipeline basePipeline = class_10799.field_64567;

		throughWallsPipeline = RenderPipelinesAccessor.orevision$registerPipeline(
			new OreVisionNoDepthLinePipeline(basePipeline)
		);

		class_12247 renderSetup = class_12247.method_75927(throughWallsPipeline)
			.method_75937()
			.method_75929(256)
			.method_75938();

		throughWallsRenderLayer = RenderLayerAccessor.orevision$createRenderLayer(
			"orevision_lines_through_walls",
			renderSetup
		);

		return throughWallsRenderLayer;
	}

	/**
	 * Requires both the global toggle and the outline toggle. A null world, player, matrix stack
	 * or consumer provider skips the frame silently.
	 */
	private static void render(WorldRenderContext context) {
		if (!OreVisionRenderState.isEnabled()) {
			return;
		}

		if (!OreVisionOutlineState.isEnabled()) {
			return;
		}

		class_310 client = class_310.method_1551();

		if (client.field_1687 == null || client.field_1724 == null) {
			return;
		}

		class_4587 matrices = context.matrices();
		class_4597 consumers = context.consumers();

		if (matrices == null || consumers == null) {
			return;
		}

		class_4184 camera = client.field_1773.method_19418();
		class_243 cameraPosition = camera.method_71156();

		// One consumer serves the whole loop, so every outline goes into the same layer.
		class_4588 lineConsumer = consumers.method_73477(getThroughWallsRenderLayer());

		for (class_2338 blockPos : OreVisionBlockScanner.getVisibleBlocks()) {
			// Rechecks the live state: states for which method_26215 is true, that no longer pass
			// the filter, or whose shape is empty are skipped, so blocks changed since their scan
			// are not outlined.
			class_2680 blockState = client.field_1687.method_8320(blockPos);

			if (blockState.method_26215()) {
				continue;
			}

			if (!OreVisionBlockFilter.isMineral(blockState.method_26204())) {
				continue;
			}

			class_265 shape = blockState.method_26172(client.field_1687, blockPos, class_3726.method_16194());

			if (shape.method_1110()) {
				continue;
			}

			// Offsets are relative to the camera; a block at x=100 with the camera at x=98.5 gives
			// offsetX 1.5.
			double offsetX = blockPos.method_10263() - cameraPosition.field_1352;
			double offsetY = blockPos.method_10264() - cameraPosition.field_1351;
			double offsetZ = blockPos.method_10260() - cameraPosition.field_1350;

			// The color comes from the current state's block, not from the block seen at scan
			// time.
			int color = OreVisionBlockColors.getColor(blockState.method_26204());

			class_9974.method_62296(
				matrices,
				lineConsumer,
				shape,
				offsetX,
				offsetY,
				offsetZ,
				color,
				OreVisionOutlineSettings.LINE_WIDTH
			);
		}
	}

	// Copy of the base line pipeline with depth testing disabled, so outlines show through walls
	@Environment(EnvType.CLIENT)
	private static final class OreVisionNoDepthLinePipeline extends RenderPipeline {
		/**
		 * Passes basePipeline's values through unchanged except for the location, NO_DEPTH_TEST
		 * and the literal false.
		 */
		private OreVisionNoDepthLinePipeline(RenderPipeline basePipeline) {
			super(
				class_2960.method_60655("orevision", "pipeline/lines_through_walls"),
				basePipeline.getVertexShader(),
				basePipeline.getFragmentShader(),
				basePipeline.getShaderDefines(),
				basePipeline.getSamplers(),
				basePipeline.getUniforms(),
				basePipeline.getBlendFunction(),
				DepthTestFunction.NO_DEPTH_TEST,
				basePipeline.getPolygonMode(),
				basePipeline.isCull(),
				basePipeline.isWriteColor(),
				basePipeline.isWriteAlpha(),
				false,
				basePipeline.getColorLogic(),
				basePipeline.getVertexFormat(),
				basePipeline.getVertexFormatMode(),
				basePipeline.getDepthBiasScaleFactor(),
				basePipeline.getDepthBiasConstant(),
				basePipeline.getSortKey()
			);
		}
	}
}
