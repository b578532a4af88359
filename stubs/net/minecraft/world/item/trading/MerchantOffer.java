// Host stand-in (Minecraft): one trade, saved through CompoundTag.
package net.minecraft.world.item.trading;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack costA, costB, result;
    public int uses;
    public final int maxUses;

    /**
     * xp and priceMultiplier are dropped in this stub, unlike Minecraft's offer, which keeps them.
     */
    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int uses, int maxUses, int xp,
                         float priceMultiplier) {
        this.costA = costA;
        this.costB = costB;
        this.result = result;
        this.uses = uses;
        this.maxUses = maxUses;
    }

    MerchantOffer(CompoundTag tag) {
        this(ItemStack.of(tag.m_128469_("buy")), ItemStack.of(tag.m_128469_("buyB")), ItemStack.of(tag.m_128469_("sell")),
                (Integer) tag.get("uses"), (Integer) tag.get("maxUses"), 0, 0f);
    }

    CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("buy", costA.save());
        tag.m_128365_("buyB", costB.save());
        tag.m_128365_("sell", result.save());
        tag.m_128365_("uses", uses);
        tag.m_128365_("maxUses", maxUses);
        return tag;
    }

    public ItemStack m_45352_() {
        return costA;
    }

    public ItemStack m_45364_() {
        return costB;
    }

    public ItemStack m_45368_() {
        return result;
    }

    public void m_45374_() {
        uses++;
    }
}
