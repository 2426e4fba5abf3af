// Stand-in for the game's TextFieldWidget (class_342): its text, which method_1852 sets only when
// the predicate accepts it, cut to the maximum length.
package net.minecraft;

import java.util.Objects;
import java.util.function.Predicate;

public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;
    private Predicate<String> predicate = Objects::nonNull;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        if (text.length() > maxLength) {
            text = text.substring(0, maxLength);
        }
    }

    public void method_1890(Predicate<String> predicate) {
        this.predicate = predicate;
    }

    /**
     * Unlike the game's text field, accepting text here moves no cursor and calls no change
     * listener.
     */
    public void method_1852(String text) {
        if (predicate.test(text)) {
            this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        }
    }

    public String method_1882() {
        return text;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        context.method_27535(null, class_2561.method_43470(text), x + 4, y + (height - 8) / 2, 0xFFE0E0E0);
    }
}
