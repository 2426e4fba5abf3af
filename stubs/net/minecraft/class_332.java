// Stand-in for the game's DrawContext (class_332): nothing is drawn on a screen; it keeps each text
// drawn, with its position (the centre for centred text) and colour, and each fill.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<DrawnText> texts = new ArrayList<>();
    public final List<int[]> fills = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fills.add(new int[] {x1, y1, x2, y2, color});
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        texts.add(new DrawnText(text.getString(), centerX, y, color));
    }

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        texts.add(new DrawnText(text.getString(), x, y, color));
    }

    public record DrawnText(String text, int x, int y, int color) {
        @Override
        public String toString() {
            return String.format("(%d, %d) #%08X %s", x, y, color, text);
        }
    }
}
