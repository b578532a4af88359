// Host stand-in (Minecraft): the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_12507_ = new SoundEvent(new ResourceLocation("entity.villager.no"));
    public static final SoundEvent f_12508_ = new SoundEvent(new ResourceLocation("entity.villager.trade"));
    public static final SoundEvent f_12509_ = new SoundEvent(new ResourceLocation("entity.villager.yes"));
}
