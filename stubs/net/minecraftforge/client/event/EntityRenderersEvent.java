// Host stand-in (Forge): renderer registration; keeps the providers.
package net.minecraftforge.client.event;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class EntityRenderersEvent {
    public static class RegisterRenderers extends EntityRenderersEvent {
        public static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

        /**
         * Forge allows any Entity type here, not only LivingEntity.
         */
        public <T extends LivingEntity> void registerEntityRenderer(EntityType<? extends T> type,
                                                                     EntityRendererProvider<T> provider) {
            PROVIDERS.put(type, provider);
        }
    }
}
