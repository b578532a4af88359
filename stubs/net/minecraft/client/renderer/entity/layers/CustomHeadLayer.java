// Host stand-in (Minecraft): the layer that draws head items.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;

public record CustomHeadLayer<T extends LivingEntity, M extends PlayerModel<T>>(
        LivingEntityRenderer<T, M> parent, Object models, Object itemInHand) {
}
