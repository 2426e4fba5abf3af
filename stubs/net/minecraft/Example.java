// The example: plays the game's part, and no more, around the mod. It starts the stand-in client
// (the mod starts through fabric.mod.json), puts a small world around the player, presses 0 and
// ticks until the scan has covered the radius, renders one frame, shows what the x-ray hooks give,
// then presses O and shows what the config screen draws. Run: mvn -B -q compile exec:exec
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public final class Example {
    private Example() {
    }

    public static void main(String[] args) {
        class_310 client = class_310.method_1551();
        client.start();

        class_638 world = new class_638(-64, 319);
        for (int x = -8; x <= 8; x++) {
            for (int y = 0; y <= 16; y++) {
                for (int z = -8; z <= 8; z++) {
                    world.setBlock(new class_2338(x, y, z), class_2246.field_10340);
                }
            }
        }
        world.setBlock(new class_2338(3, 5, 2), class_2246.field_10442);
        world.setBlock(new class_2338(-4, 10, 6), class_2246.field_29027);
        world.setBlock(new class_2338(5, 12, -3), class_2246.field_10418);
        world.setBlock(new class_2338(2, 2, -6), class_2246.field_22109);
        world.setBlock(new class_2338(0, 3, 0), class_2246.field_10164);
        world.setBlock(new class_2338(1, 3, 0), class_2246.field_10382);
        for (int chunkX = -4; chunkX <= 4; chunkX++) {
            for (int chunkZ = -4; chunkZ <= 4; chunkZ++) {
                world.loadColumn(chunkX, chunkZ);
            }
        }
        client.field_1687 = world;
        client.field_1724 = new class_746(new class_2338(0, 17, 0));
        client.field_1773.method_19418().position = new class_243(0.5, 18.62, 0.5);

        // At the default radius of 36 the scan covers at most 7 × 7 × 6 sections, two a tick.
        client.pressKey(GLFW.GLFW_KEY_0);
        for (int tick = 0; tick < 150; tick++) {
            client.tick();
        }

        class_2680 stone = class_2246.field_10340.method_9564();
        class_853 region = new class_853();
        System.out.printf("shading of a down face, shaded: %.1f%n", region.method_24852(class_2350.DOWN, true));
        for (class_2338 pos : new class_2338[] {new class_2338(0, 0, 0), new class_2338(3, 5, 2), new class_2338(0, 3, 0), new class_2338(1, 3, 0)}) {
            class_2680 state = world.method_8320(pos);
            System.out.printf("%s: render type %s, face against stone %s, light 0x%06X",
                    class_7923.field_41175.method_10221(state.method_26204()), state.method_26217(),
                    class_2248.method_9607(state, stone, class_2350.UP), class_761.method_23794(world, pos));
            if (!state.method_26227().isEmpty()) {
                class_4588 fluid = new class_4588();
                new class_775().method_3347(world, pos, fluid, state, state.method_26227());
                System.out.print(", fluid drawn " + !fluid.vertices.isEmpty());
            }
            System.out.println();
        }

        class_243 camera = client.field_1773.method_19418().method_71156();
        client.renderFrame().buffers.forEach((layer, consumer) -> {
            for (int first = 0; first < consumer.vertices.size(); first += 24) {
                class_4588.Vertex corner = consumer.vertices.get(first);
                class_2338 pos = new class_2338((int) Math.round(corner.x() + camera.field_1352),
                        (int) Math.round(corner.y() + camera.field_1351), (int) Math.round(corner.z() + camera.field_1350));
                System.out.printf("outline: %s at %s, colour #%08X, layer %s%n",
                        class_7923.field_41175.method_10221(world.method_8320(pos).method_26204()), pos, corner.color(), layer.name);
            }
        });

        client.pressKey(GLFW.GLFW_KEY_O);
        client.tick();
        class_332 context = new class_332();
        client.field_1755.method_25394(context, 0, 0, 0.0F);
        System.out.println("config screen:");
        context.texts.forEach(text -> System.out.println("  " + text));
    }
}
