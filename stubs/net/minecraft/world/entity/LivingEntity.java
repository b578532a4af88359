// Host stand-in (Minecraft): an entity with health, built with its type's attributes.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;

public abstract class LivingEntity extends Entity {
    public final AttributeSupplier attributes;
    public final List<MobEffectInstance> effects = new ArrayList<>();
    public float health, yHeadRot, yBodyRot;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = EntityAttributeCreationEvent.SUPPLIERS.get(type);
        if (attributes == null) {
            throw new IllegalStateException("No attributes for " + type.id);
        }
        health = attributes.getValue(Attributes.f_22276_).floatValue();
    }

    public void m_147240_(double strength, double x, double z) {
        m_5997_(-x * strength, 0, -z * strength);
    }

    protected void m_7324_(Entity other) {
        other.m_5997_(other.x - x, 0, other.z - z);
    }

    protected void m_6138_() {
        m_9236_().entities.values().stream().filter(e -> e != this && m_20280_(e) < 1).toList().forEach(this::m_7324_);
    }

    /**
     * Damage comes straight off health in this stub, with no armor, invulnerability time or
     * events, unlike Minecraft's hurt.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source)) {
            return false;
        }
        health -= amount;
        if (health <= 0) {
            m_146870_();
        }
        return true;
    }

    public boolean m_6084_() {
        return super.m_6084_() && health > 0;
    }

    /**
     * Every effect is accepted in this stub, unlike Minecraft, which turns some effects away from
     * undead mobs.
     */
    public boolean m_7301_(MobEffectInstance effect) {
        return true;
    }

    public void addEffect(MobEffectInstance effect) {
        if (m_7301_(effect)) {
            effects.add(effect);
        }
    }

    public void m_5616_(float rot) {
        yHeadRot = rot;
    }

    public void m_5618_(float rot) {
        yBodyRot = rot;
    }

    protected float m_6121_() {
        return 1f;
    }

    public float m_6100_() {
        return 1f;
    }
}
