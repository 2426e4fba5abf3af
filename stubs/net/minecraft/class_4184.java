// Stand-in for the game's Camera (class_4184): a position.
package net.minecraft;

public class class_4184 {
    public class_243 position = new class_243(0, 0, 0);

    public class_243 method_71156() {
        return position;
    }
}
