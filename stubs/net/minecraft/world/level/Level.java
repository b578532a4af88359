// Host stand-in (Minecraft): a level of entities and blocks that keeps its sounds and drops.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.gameevent.GameEvent;

public class Level {
    public final boolean f_46443_;
    public final Map<Integer, Entity> entities = new HashMap<>();
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, BlockState.AIR);
    }

    public Entity m_6815_(int id) {
        return entities.get(id);
    }

    public boolean m_7967_(Entity entity) {
        entities.put(entity.m_19879_(), entity);
        return true;
    }

    /**
     * Only the sound is recorded in this stub, and volume and pitch are ignored, unlike Minecraft,
     * which plays the sound to nearby players.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, String source, float volume, float pitch) {
        sounds.add(sound);
    }

    public Difficulty m_6436_(BlockPos pos) {
        return new Difficulty();
    }

    public void m_142346_(Entity entity, GameEvent event, BlockPos pos) {
    }

    public record Difficulty() {
    }

    /** Solid blocks have a full collision shape, air an empty one. */
    public enum BlockState {
        AIR, SOLID;

        public BlockState m_60812_(Level level, BlockPos pos) {
            return this;
        }

        public boolean m_83281_() {
            return this == AIR;
        }
    }
}
