// Stand-in for the game's GuiGraphics: keeps what was drawn, a line each, so the game can print it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        drawn.add(String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, argb));
    }

    public void m_280137_(Font font, String text, int x, int y, int rgb) {
        drawn.add(String.format("text \"%s\" centred on %d,%d #%06X", text, x, y, rgb));
    }

    public void m_280488_(Font font, String text, int x, int y, int rgb) {
        drawn.add(String.format("text \"%s\" at %d,%d #%06X", text, x, y, rgb));
    }
}
