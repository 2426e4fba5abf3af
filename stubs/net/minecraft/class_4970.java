// Stand-in for the game's AbstractBlock (class_4970) and its state (class_4971): the block, whether
// it is air, its render type, its outline shape and its fluid state.
package net.minecraft;

public abstract class class_4970 {
    public abstract static class class_4971 {
        private final class_2248 block;

        protected class_4971(class_2248 block) {
            this.block = block;
        }

        public class_2248 method_26204() {
            return block;
        }

        public boolean method_26215() {
            return block == class_2246.field_10124;
        }

        /** INVISIBLE for air, a model for every other block. */
        public class_2464 method_26217() {
            // Water and lava get a model here; in the game, fluid blocks render as INVISIBLE.
            return method_26215() ? class_2464.field_11455 : class_2464.MODEL;
        }

        /** Lava and water for those two blocks, empty otherwise. */
        public class_3610 method_26227() {
            if (block == class_2246.field_10164) {
                return new class_3610(class_3486.field_15518);
            }
            return new class_3610(block == class_2246.field_10382 ? class_3486.field_15517 : null);
        }

        /** A full cube, empty for air and fluids. */
        public class_265 method_26172(class_1920 world, class_2338 pos, class_3726 context) {
            return method_26215() || !method_26227().isEmpty() ? class_265.EMPTY : class_265.FULL_CUBE;
        }
    }
}
