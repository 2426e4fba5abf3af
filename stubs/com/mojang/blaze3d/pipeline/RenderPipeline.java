// Stand-in for the game's RenderPipeline: keeps what its constructor is given. The game's own types
// that nothing here reads (shader defines, uniforms, blend function, formats) are plain objects.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.platform.DepthTestFunction;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_2960;

public class RenderPipeline {
    /**
     * The location is kept, but unlike the game's RenderPipeline this stub has no getLocation
     * accessor, so a test cannot read it back.
     */
    private final class_2960 location;
    private final class_2960 vertexShader;
    private final class_2960 fragmentShader;
    private final Object shaderDefines;
    private final List<String> samplers;
    private final List<Object> uniforms;
    private final Optional<Object> blendFunction;
    private final DepthTestFunction depthTestFunction;
    private final Object polygonMode;
    private final boolean cull;
    private final boolean writeColor;
    private final boolean writeAlpha;
    /**
     * writeDepth is stored, but unlike the game's class this stub has no isWriteDepth accessor to
     * return it.
     */
    private final boolean writeDepth;
    private final Object colorLogic;
    private final Object vertexFormat;
    private final Object vertexFormatMode;
    private final float depthBiasScaleFactor;
    private final float depthBiasConstant;
    private final int sortKey;

    public RenderPipeline(
            class_2960 location,
            class_2960 vertexShader,
            class_2960 fragmentShader,
            Object shaderDefines,
            List<String> samplers,
            List<Object> uniforms,
            Optional<Object> blendFunction,
            DepthTestFunction depthTestFunction,
            Object polygonMode,
            boolean cull,
            boolean writeColor,
            boolean writeAlpha,
            boolean writeDepth,
            Object colorLogic,
            Object vertexFormat,
            Object vertexFormatMode,
            float depthBiasScaleFactor,
            float depthBiasConstant,
            int sortKey) {
        this.location = location;
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
        this.shaderDefines = shaderDefines;
        this.samplers = samplers;
        this.uniforms = uniforms;
        this.blendFunction = blendFunction;
        this.depthTestFunction = depthTestFunction;
        this.polygonMode = polygonMode;
        this.cull = cull;
        this.writeColor = writeColor;
        this.writeAlpha = writeAlpha;
        this.writeDepth = writeDepth;
        this.colorLogic = colorLogic;
        this.vertexFormat = vertexFormat;
        this.vertexFormatMode = vertexFormatMode;
        this.depthBiasScaleFactor = depthBiasScaleFactor;
        this.depthBiasConstant = depthBiasConstant;
        this.sortKey = sortKey;
    }


    public class_2960 getVertexShader() {
        return vertexShader;
    }

    public class_2960 getFragmentShader() {
        return fragmentShader;
    }

    public Object getShaderDefines() {
        return shaderDefines;
    }

    public List<String> getSamplers() {
        return samplers;
    }

    public List<Object> getUniforms() {
        return uniforms;
    }

    public Optional<Object> getBlendFunction() {
        return blendFunction;
    }

    public DepthTestFunction getDepthTestFunction() {
        return depthTestFunction;
    }

    public Object getPolygonMode() {
        return polygonMode;
    }

    public boolean isCull() {
        return cull;
    }

    public boolean isWriteColor() {
        return writeColor;
    }

    public boolean isWriteAlpha() {
        return writeAlpha;
    }


    public Object getColorLogic() {
        return colorLogic;
    }

    public Object getVertexFormat() {
        return vertexFormat;
    }

    public Object getVertexFormatMode() {
        return vertexFormatMode;
    }

    public float getDepthBiasScaleFactor() {
        return depthBiasScaleFactor;
    }

    public float getDepthBiasConstant() {
        return depthBiasConstant;
    }

    public int getSortKey() {
        return sortKey;
    }
}
