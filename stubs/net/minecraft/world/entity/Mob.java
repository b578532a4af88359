// Host stand-in (Minecraft): a living entity with goals that players interact with.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public boolean persistenceRequired;
    public MobSpawnType spawnType;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder();
    }

    protected void m_8099_() {
    }

    public void m_21530_() {
        persistenceRequired = true;
    }

    public boolean m_6573_(Player player) {
        return true;
    }

    public boolean m_6785_(double distance) {
        return true;
    }

    public boolean m_8023_() {
        return false;
    }

    protected ResourceLocation m_7582_() {
        return new ResourceLocation(type.id.replace(":", ":entities/"));
    }

    public Object m_6518_(ServerLevel level, Level.Difficulty difficulty, MobSpawnType reason, Object data, CompoundTag tag) {
        spawnType = reason;
        return data;
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public InteractionResult interact(Player player, InteractionHand hand) {
        return m_6071_(player, hand);
    }

    public static final class GoalSelector {
        public final List<Object> goals = new ArrayList<>();

        /**
         * The priority is ignored in this stub, unlike Minecraft, which orders goals by it.
         */
        public void m_25352_(int priority, Object goal) {
            goals.add(goal);
        }
    }
}
