// Host stand-in (Minecraft): damage type ids.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceLocation;

public final class DamageTypes {
    public static final ResourceLocation f_268724_ = new ResourceLocation("out_of_world");
    public static final ResourceLocation PLAYER_ATTACK = new ResourceLocation("player_attack");
}
