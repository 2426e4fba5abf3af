// Stand-in for the game's Block (class_2248): one default state.
package net.minecraft;

public class class_2248 extends class_4970 {
    private final class_2680 defaultState = new class_2680(this);

    public class_2680 method_9564() {
        return defaultState;
    }

    /** Plain: a face is drawn when the neighbour is air. */
    public static boolean method_9607(class_2680 state, class_2680 neighbour, class_2350 side) {
        // The game's check also weighs the neighbour's occlusion shape.
        return neighbour.method_26215();
    }
}
