// Host stand-in (Minecraft): records what is drawn, a line each.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Draws nothing: each call appends a line describing it, which tests then match as text.
 */
public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        lines.add("fill " + x1 + " " + y1 + " " + x2 + " " + y2 + " " + Integer.toHexString(color));
    }

    public void m_280637_(int x, int y, int width, int height, int color) {
        lines.add("outline " + x + " " + y + " " + width + " " + height + " " + Integer.toHexString(color));
    }

    public int m_280056_(Object font, String text, int x, int y, int color, boolean shadow) {
        lines.add("text " + text + " at " + x + " " + y);
        // Text width is taken as 6 per character, where the real font measures each glyph.
        return x + 6 * text.length();
    }

    public int m_280614_(Object font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        lines.add("item " + stack + " at " + x + " " + y);
    }

    /**
     * Records nothing, where the real method draws onto the screen, so its effect never shows in
     * the lines.
     */
    public void m_280370_(Object font, ItemStack stack, int x, int y) {
    }

    public void m_280153_(Object font, ItemStack stack, int x, int y) {
        // Records only the stack and ignores the font and position, while the real method draws
        // the tooltip at x, y.
        lines.add("tooltip " + stack);
    }
}
