// Host stand-in (Minecraft): a button that runs its action when clicked.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;
    public Component message;

    Button(Builder builder) {
        super(builder.x, builder.y, builder.width, builder.height);
        this.message = builder.message;
        this.onPress = builder.onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    public void m_93666_(Component message) {
        this.message = message;
    }

    @Override
    public void onClick() {
        onPress.m_93750_(this);
    }

    @Override
    public void render(GuiGraphics graphics) {
        // Records a text line instead of drawing.
        graphics.lines.add("button " + message.getString() + " at " + x + " " + y);
    }

    public interface OnPress {
        void m_93750_(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        /**
         * Size defaults to zero here, while Minecraft's builder defaults to 150 by 20.
         */
        private int x, y, width, height;

        Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() {
            return new Button(this);
        }
    }
}
