// Host stand-in (Minecraft): builds an entity renderer from the render context.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public interface EntityRendererProvider<T extends LivingEntity> {
    LivingEntityRenderer<T, ?> m_174009_(Context context);

    class Context {
        public ResourceLocation m_174023_(ResourceLocation layer) {
            // Returns the id itself; Minecraft bakes a model part.
            return layer;
        }

        public Object m_174027_() {
            return "models";
        }

        public Object m_234598_() {
            return "item in hand";
        }
    }
}
