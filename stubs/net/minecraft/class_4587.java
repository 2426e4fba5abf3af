// Stand-in for the game's MatrixStack (class_4587): the stand-in draws at identity.
package net.minecraft;

public class class_4587 {
}
