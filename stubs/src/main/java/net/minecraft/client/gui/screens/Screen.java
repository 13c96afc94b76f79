// Stand-in for the game's Screen: its widgets, the focused one, and drawing them.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class Screen {
    public final Component title;
    public final List<AbstractWidget> widgets = new ArrayList<>();
    public AbstractWidget focused;
    public int f_96543_;
    public int f_96544_;
    public Font f_96547_;

    protected Screen(Component title) {
        this.title = title;
    }

    public void init(int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        f_96547_ = Minecraft.m_91087_().font;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected void m_264313_(AbstractWidget widget) {
        focused = widget;
    }

    public void m_7379_() {
        Minecraft.m_91087_().m_91152_(null);
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        widgets.forEach(widget -> widget.m_88315_(graphics, mouseX, mouseY, partialTick));
    }

    /**
     * Fills one flat colour here, where the game draws a gradient behind screens in a world.
     */
    public void m_280273_(GuiGraphics graphics) {
        graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }

    public boolean m_7043_() {
        return true;
    }
}
