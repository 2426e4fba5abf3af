// Stand-in for the game's FluidState (class_3610): the tag of its fluid, none when empty.
package net.minecraft;

import java.util.Objects;

public class class_3610 {
    private final class_2960 tag;

    public class_3610(class_2960 tag) {
        this.tag = tag;
    }

    public boolean method_15767(class_2960 tag) {
        return Objects.equals(this.tag, tag);
    }

    public boolean isEmpty() {
        return tag == null;
    }
}
