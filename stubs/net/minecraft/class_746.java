// Stand-in for the game's ClientPlayerEntity (class_746): a block position, and the messages it is
// shown (printed, the overlay one as the action bar), keeping the last one.
package net.minecraft;

public class class_746 {
    public class_2338 position;
    public String lastMessage;

    public class_746(class_2338 position) {
        this.position = position;
    }

    public class_2338 method_24515() {
        return position;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        lastMessage = (overlay ? "[action bar] " : "[chat] ") + message.getString();
        System.out.println(lastMessage);
    }
}
