// Host stand-in (Minecraft): a text box that takes typed characters while focused.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private Component hint = Component.m_237119_();

    public EditBox(Object font, int x, int y, int width, int height, Component message) {
        // The font and message are ignored here.
        super(x, y, width, height);
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
        m_94144_(value);
    }

    public void m_94144_(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
    }

    public String m_94155_() {
        return value;
    }

    public void m_257771_(Component hint) {
        this.hint = hint;
    }

    public void m_94120_() {
    }

    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (!focused) {
            return false;
        }
        // Only backspace edits here; Minecraft also handles delete, arrows, home, end and
        // clipboard keys.
        if (key == GLFW.GLFW_KEY_BACKSPACE && !value.isEmpty()) {
            value = value.substring(0, value.length() - 1);
        }
        return true;
    }

    @Override
    public void charTyped(char c) {
        if (focused && value.length() < maxLength) {
            value += c;
        }
    }

    @Override
    public void render(GuiGraphics graphics) {
        graphics.lines.add("box " + (value.isEmpty() ? hint.getString() : value) + " at " + x + " " + y);
    }
}
