// Host stand-in (Minecraft): an item and a count, saved by registry id.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    public final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public static ItemStack of(CompoundTag tag) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.m_128461_("id")));
        return item == null ? f_41583_ : new ItemStack(item, (Integer) tag.get("Count"));
    }

    /**
     * Minecraft's save fills a given tag and writes id and a byte Count even when empty; this stub
     * returns a new tag, empty for an empty stack.
     */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        if (!m_41619_()) {
            tag.m_128359_("id", ForgeRegistries.ITEMS.getKey(item).toString());
            tag.m_128365_("Count", count);
        }
        return tag;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public ItemStack m_41777_() {
        return m_41619_() ? f_41583_ : new ItemStack(item, count);
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public int m_41741_() {
        return item == null ? 64 : item.maxStackSize;
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : count + " " + ForgeRegistries.ITEMS.getKey(item);
    }
}
