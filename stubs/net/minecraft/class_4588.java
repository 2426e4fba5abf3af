// Stand-in for the game's VertexConsumer (class_4588): keeps each vertex written, with its colour.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4588 {
    public final List<Vertex> vertices = new ArrayList<>();

    public class_4588 vertex(double x, double y, double z, int color) {
        vertices.add(new Vertex(x, y, z, color));
        return this;
    }

    public record Vertex(double x, double y, double z, int color) {
    }
}
