// Stand-in for the game's RenderLayer (class_1921): a name and a setup.
package net.minecraft;

public class class_1921 {
    public final String name;
    public final class_12247 setup;

    private class_1921(String name, class_12247 setup) {
        this.name = name;
        this.setup = setup;
    }

    private static class_1921 method_75940(String name, class_12247 setup) {
        return new class_1921(name, setup);
    }
}
