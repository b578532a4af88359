// Host stand-in (Minecraft): one slot of a container shown in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    final Container container;
    final int index;
    public final int x, y;

    public Slot(Container container, int index, int x, int y) {
        this.container = container;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    public ItemStack m_7993_() {
        return container.m_8020_(index);
    }

    /**
     * Unlike Minecraft's Slot.set, this stub skips setChanged on the container.
     */
    public void set(ItemStack stack) {
        container.m_6836_(index, stack);
    }

    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    public boolean m_8010_(Player player) {
        return true;
    }
}
