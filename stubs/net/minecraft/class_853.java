// Stand-in for the game's ChunkRendererRegion (class_853): the directional shading of a face.
package net.minecraft;

public class class_853 {
    /** 1.0 when not shaded, else up 1.0, down 0.5, north and south 0.8, east and west 0.6. */
    public float method_24852(class_2350 direction, boolean shade) {
        if (!shade) {
            return 1.0F;
        }
        return switch (direction) {
            case UP -> 1.0F;
            case DOWN -> 0.5F;
            case NORTH, SOUTH -> 0.8F;
            case EAST, WEST -> 0.6F;
        };
    }
}
