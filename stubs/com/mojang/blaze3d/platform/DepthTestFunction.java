// Stand-in for the game's DepthTestFunction.
package com.mojang.blaze3d.platform;

/**
 * Fewer constants than the game's enum.
 */
public enum DepthTestFunction {
    NO_DEPTH_TEST,
    LEQUAL_DEPTH_TEST
}
