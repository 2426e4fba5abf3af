// Stand-in for the game's WorldRenderer (class_761): counts its reloads and terrain updates, and
// gives a position's packed light. The stand-in world has no light source, so it is dark.
package net.minecraft;

public class class_761 {
    public int reloads;
    public int terrainUpdates;

    public void method_3279() {
        reloads++;
    }

    public void method_3292() {
        terrainUpdates++;
    }

    public static int method_23793(class_10948 brightness, class_1920 world, class_2680 state, class_2338 pos) {
        return brightness.packedLight(world, pos);
    }

    public static int method_23794(class_1920 world, class_2338 pos) {
        // Always zero light; the game reads the world's light levels.
        return method_23793((view, position) -> class_765.method_23687(0, 0), world, world.method_8320(pos), pos);
    }

    @FunctionalInterface
    public interface class_10948 {
        int packedLight(class_1920 world, class_2338 pos);
    }
}
