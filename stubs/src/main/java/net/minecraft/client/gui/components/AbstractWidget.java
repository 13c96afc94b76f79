// Stand-in for the game's AbstractWidget: a labelled widget with its bounds.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    /**
     * Bounds are final here; the game lets widgets move and resize.
     */
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public abstract void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);
}
