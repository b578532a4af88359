// Host stand-in (Minecraft): a menu of slots with the default click handling.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final MenuType<?> menuType;
    public final int containerId;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    public ItemStack m_142621_() {
        return carried;
    }

    /** Quick move, or picks up a slot's stack with an empty cursor, or puts the carried stack into an empty slot. */
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        if (slotId < 0 || slotId >= f_38839_.size()) {
            return;
        }
        Slot slot = f_38839_.get(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            m_7648_(player, slotId);
        } else if (carried.m_41619_() && slot.m_8010_(player)) {
            carried = slot.m_7993_();
            slot.set(ItemStack.f_41583_);
        } else if (slot.m_7993_().m_41619_() && slot.m_5857_(carried)) {
            slot.set(carried);
            carried = ItemStack.f_41583_;
        }
    }

    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    public boolean m_6875_(Player player) {
        return true;
    }

    public void m_6877_(Player player) {
    }

    /** Copies the slots' items into the client menu of the same container id. */
    public void m_38946_() {
        var screen = Minecraft.m_91087_().screen;
        AbstractContainerMenu client = screen == null ? null : screen.getMenu();
        if (client != null && client != this && client.containerId == containerId) {
            for (int i = 0; i < f_38839_.size(); i++) {
                client.f_38839_.get(i).set(f_38839_.get(i).m_7993_().m_41777_());
            }
        }
    }
}
