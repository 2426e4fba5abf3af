// Stand-in for the game's Registries (class_7923): the block registry.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>();

    private class_7923() {
    }
}
