// Stand-in for the game's Font: screens only hand it on to what they draw.
package net.minecraft.client.gui;

public class Font {
}
