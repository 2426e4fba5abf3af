// Stand-in for the game's Formatting (class_124): green and red.
package net.minecraft;

public enum class_124 {
    /**
     * Only two of the game's formatting codes.
     */
    field_1060,
    field_1061
}
