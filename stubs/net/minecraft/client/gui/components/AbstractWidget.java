// Host stand-in (Minecraft): a widget with bounds and focus.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

public abstract class AbstractWidget {
    public final int x, y, width, height;
    boolean focused;

    AbstractWidget(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        // Bounds only here; Minecraft also requires the widget active and visible.
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public boolean m_93696_() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public void onClick() {
    }

    public void charTyped(char c) {
    }

    public abstract void render(GuiGraphics graphics);
}
