// Stand-in for the game's TextRenderer (class_327): nothing is drawn on a screen.
package net.minecraft;

public class class_327 {
}
