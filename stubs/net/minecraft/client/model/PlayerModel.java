// Host stand-in (Minecraft): the player model, wide or slim.
package net.minecraft.client.model;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> {
    public final boolean slim;
    public boolean f_102817_, visible;

    public PlayerModel(ResourceLocation layer, boolean slim) {
        this.slim = slim;
    }

    public void m_8009_(boolean visible) {
        this.visible = visible;
    }
}
