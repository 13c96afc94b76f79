// Stand-in for the game's EditBox: a text box that cuts typed text at its maximum length and shows its hint while empty.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private int maxLength = 32;
    private String value = "";
    private Component hint;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
    }

    public void m_257771_(Component hint) {
        this.hint = hint;
    }

    public String m_94155_() {
        return value;
    }

    public void m_94144_(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
    }

    /**
     * Appends at the end, ignoring any cursor or selection, where the game's EditBox inserts at
     * the cursor.
     */
    public void insertText(String text) {
        m_94144_(value + text);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280509_(x, y, x + width, y + height, 0xFF000000);
        boolean showHint = value.isEmpty() && hint != null;
        graphics.m_280488_(font, showHint ? hint.getString() : value, x + 4, y + (height - 8) / 2, showHint ? 0x707070 : 0xE0E0E0);
    }
}
