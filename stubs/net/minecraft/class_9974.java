// Stand-in for the game's VertexRendering (class_9974): draws a shape's outline.
package net.minecraft;

public final class class_9974 {
    private class_9974() {
    }

    /** Writes the twelve edges of the shape's box, moved by the offset, in the colour: two vertices an edge. */
    public static void method_62296(class_4587 matrices, class_4588 consumer, class_265 shape,
            double offsetX, double offsetY, double offsetZ, int color, float lineWidth) {
        for (int corner = 0; corner < 8; corner++) {
            for (int axis = 1; axis < 8; axis <<= 1) {
                if ((corner & axis) == 0) {
                    for (int end : new int[] {corner, corner | axis}) {
                        consumer.vertex(
                                offsetX + ((end & 1) == 0 ? shape.minX : shape.maxX),
                                offsetY + ((end & 2) == 0 ? shape.minY : shape.maxY),
                                offsetZ + ((end & 4) == 0 ? shape.minZ : shape.maxZ),
                                color);
                    }
                }
            }
        }
    }
}
