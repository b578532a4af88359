// Host stand-in (Minecraft): a screen over a menu, with widgets, labels and slot items.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import org.lwjgl.glfw.GLFW;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    public final List<AbstractWidget> widgets = new ArrayList<>();
    protected final T f_97732_;
    protected final Component f_96539_;
    protected final Object f_96547_ = null;
    protected int f_97726_ = 176, f_97727_ = 166, f_97735_, f_97736_;
    public int width, height;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        this.f_97732_ = menu;
        this.f_96539_ = title;
    }

    public T getMenu() {
        return f_97732_;
    }

    public Component getTitle() {
        return f_96539_;
    }

    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {
        f_97735_ = (width - f_97726_) / 2;
        f_97736_ = (height - f_97727_) / 2;
    }

    protected <W extends AbstractWidget> W m_142416_(W widget) {
        widgets.add(widget);
        return widget;
    }

    public void tick() {
        m_181908_();
    }

    protected void m_181908_() {
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        widgets.forEach(widget -> widget.render(graphics));
        m_280003_(graphics, mouseX, mouseY);
        for (Slot slot : f_97732_.f_38839_) {
            if (!slot.m_7993_().m_41619_()) {
                graphics.m_280480_(slot.m_7993_(), f_97735_ + slot.x, f_97736_ + slot.y);
            }
        }
    }

    /** The widget under the mouse takes focus and is clicked. */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Every mouse button clicks here and slots take no clicks; Minecraft also handles slot
        // clicks and drags.
        for (AbstractWidget widget : widgets) {
            if (widget.isMouseOver(mouseX, mouseY)) {
                widgets.forEach(other -> other.setFocused(other == widget));
                widget.onClick();
                return true;
            }
        }
        return false;
    }

    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Scrolling is always unhandled here.
        return false;
    }

    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // E is fixed here; Minecraft checks the inventory key binding, which can be rebound.
        if (key == GLFW.GLFW_KEY_ESCAPE || key == GLFW.GLFW_KEY_E) {
            m_7379_();
            return true;
        }
        return false;
    }

    public void charTyped(char c) {
        widgets.stream().filter(AbstractWidget::m_93696_).forEach(widget -> widget.charTyped(c));
    }

    /** Closes the container on both sides and clears Minecraft's screen. */
    public void m_7379_() {
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.player.closeContainer();
        f_97732_.m_6877_(minecraft.player);
        minecraft.setScreen(null);
    }
}
