// Host stand-in (Minecraft): a kind of damage and who dealt it.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public record DamageSource(ResourceLocation type, Entity attacker) {
    public Entity m_7639_() {
        return attacker;
    }

    public boolean m_276093_(ResourceLocation other) {
        return type.equals(other);
    }
}
