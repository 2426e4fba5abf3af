// Stand-in for the game's FluidRenderer (class_775): draws a fluid's top face.
package net.minecraft;

public class class_775 {
    /** Writes the top face, four vertices, into the consumer. */
    public void method_3347(class_1920 world, class_2338 pos, class_4588 consumer, class_2680 blockState, class_3610 fluidState) {
        double x = pos.method_10263();
        double y = pos.method_10264() + 1;
        double z = pos.method_10260();
        // Only a flat top; the game also draws exposed sides and varies the height.
        consumer.vertex(x, y, z, -1).vertex(x, y, z + 1, -1).vertex(x + 1, y, z + 1, -1).vertex(x + 1, y, z, -1);
    }
}
