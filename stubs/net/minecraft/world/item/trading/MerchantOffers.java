// Host stand-in (Minecraft): a merchant's list of trades, saved under "Recipes".
package net.minecraft.world.item.trading;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.CompoundTag;

public class MerchantOffers extends ArrayList<MerchantOffer> {
    public MerchantOffers() {
    }

    @SuppressWarnings("unchecked")
    public MerchantOffers(CompoundTag tag) {
        if (tag.get("Recipes") instanceof List<?> recipes) {
            ((List<CompoundTag>) recipes).forEach(recipe -> add(new MerchantOffer(recipe)));
        }
    }

    public CompoundTag m_45388_() {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Recipes", stream().map(MerchantOffer::save).toList());
        return tag;
    }
}
