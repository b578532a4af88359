// Host stand-in (Minecraft): an item type.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;

public class Item {
    final int maxStackSize;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
    }

    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        int maxStackSize = 64;

        public Properties stacksTo(int max) {
            maxStackSize = max;
            return this;
        }
    }
}
