// Host stand-in (Minecraft): a player's 36 slots.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final Player f_35978_;

    public Inventory(Player player) {
        super(36);
        this.f_35978_ = player;
    }

    /** Merges into stacks of the same item, then fills empty slots; false when not all of it fits. */
    public boolean m_36054_(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
                ItemStack slot = m_8020_(i);
                if (pass == 0 ? !slot.m_41619_() && slot.item == stack.item : slot.m_41619_()) {
                    int moved = Math.min(stack.m_41613_(), stack.m_41741_() - slot.m_41613_());
                    m_6836_(i, new ItemStack(stack.item, slot.m_41613_() + moved));
                    stack.m_41774_(moved);
                }
            }
        }
        return stack.m_41619_();
    }
}
