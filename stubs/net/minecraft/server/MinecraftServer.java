// Stand-in for the game's MinecraftServer: only the method that ExampleMixin hooks.
package net.minecraft.server;

public class MinecraftServer {
    protected void method_3735() {
    }
}
