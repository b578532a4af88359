// Host stand-in (Forge): collects the attributes of living entity types.
package net.minecraftforge.event.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

public class EntityAttributeCreationEvent {
    public static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier attributes) {
        // A duplicate type overwrites the entry in this stub; Forge throws instead.
        SUPPLIERS.put(type, attributes);
    }
}
