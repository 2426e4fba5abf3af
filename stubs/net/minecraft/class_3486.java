// Stand-in for the game's FluidTags (class_3486).
package net.minecraft;

/**
 * Plain identifiers here, where the game's fluid tags are tag keys.
 */
public final class class_3486 {
    public static final class_2960 field_15517 = class_2960.method_60655("minecraft", "water");
    public static final class_2960 field_15518 = class_2960.method_60655("minecraft", "lava");

    private class_3486() {
    }
}
