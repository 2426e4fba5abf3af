// Stand-in for the game's VoxelShape (class_265): one box.
package net.minecraft;

/**
 * Emptiness here means zero extent on some axis, while the game's shapes test their voxel sets
 * instead.
 */
public class class_265 {
    public static final class_265 EMPTY = new class_265(0, 0, 0, 0, 0, 0);
    public static final class_265 FULL_CUBE = new class_265(0, 0, 0, 1, 1, 1);

    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public class_265(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public boolean method_1110() {
        return minX >= maxX || minY >= maxY || minZ >= maxZ;
    }
}
