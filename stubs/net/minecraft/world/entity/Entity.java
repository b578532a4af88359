// Host stand-in (Minecraft): an entity in a level, with synced data.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private static int nextId;
    private final int id = nextId++;
    public final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData f_19804_;
    public double x, y, z;
    public float yRot;
    public boolean customNameVisible;
    private Component customName;
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        m_8097_();
    }

    protected void m_8097_() {
    }

    public SynchedEntityData getEntityData() {
        return f_19804_;
    }

    public int m_19879_() {
        return id;
    }

    public Level m_9236_() {
        return level;
    }

    public boolean m_6094_() {
        // Minecraft's base entity returns false; here always true.
        return true;
    }

    public void m_5997_(double x, double y, double z) {
        // Moves the position directly; Minecraft adds to the velocity.
        this.x += x;
        this.y += y;
        this.z += z;
    }

    public boolean m_6063_() {
        // Minecraft's base entity returns false here.
        return true;
    }

    public boolean m_6673_(DamageSource source) {
        // Always false here; Minecraft also checks invulnerability and removal.
        return false;
    }

    public boolean m_5825_() {
        return type.fireImmune;
    }

    public void m_7350_(EntityDataAccessor<?> key) {
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.sounds.add(sound);
    }

    public String m_5720_() {
        return "neutral";
    }

    public void m_19983_(ItemStack stack) {
        level.drops.add(stack);
    }

    public void m_146870_() {
        removed = true;
        level.entities.remove(id);
    }

    public boolean m_213877_() {
        return removed;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        // xRot is ignored here.
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
    }

    public float m_146908_() {
        return yRot;
    }

    public double m_20280_(Entity other) {
        return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
    }

    public void m_6593_(Component name) {
        customName = name;
    }

    public boolean m_8077_() {
        return customName != null;
    }

    public Component m_7770_() {
        return customName;
    }

    public void m_20340_(boolean visible) {
        customNameVisible = visible;
    }

    public Component m_5446_() {
        return customName != null ? customName : Component.m_237115_("entity." + type.id.replace(':', '.'));
    }

    public void m_7380_(CompoundTag tag) {
    }

    public void m_7378_(CompoundTag tag) {
    }
}
