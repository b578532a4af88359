/*
 * Spawns a trader when this egg is used on a block, but only on a ServerLevel. The spawn position
 * comes from the clicked block and the clicked face. The trader is turned toward the player,
 * placed at the centre of that block, finalized as a spawn-egg spawn and added to the level. One
 * egg is then taken from the stack.
 */
package com.zalritro.customtrader.trade;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;

/**
 * Spawn egg for the {@link TraderEntity}. Extends {@link ForgeSpawnEggItem} but overrides
 * the use-on-block handler with its own placement logic, which creates the trader, runs
 * its spawn finalization and adds it to the level directly.
 */
public class TraderSpawnEggItem extends ForgeSpawnEggItem {

    public TraderSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type,
                              int background, int highlight, Properties properties) {
        super(type, background, highlight, properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // On the client this returns SUCCESS without spawning anything, so a trader is only ever
        // created on the server.
        if (!(level instanceof ServerLevel serverLevel)) {
            return InteractionResult.SUCCESS;
        }
        BlockPos clicked = context.m_8083_();
        Direction face = context.m_43719_();
        // If the chained check on the clicked block's state holds, the trader takes the clicked
        // position itself; otherwise it goes one block out along the clicked face.
        BlockPos spawnPos = level.m_8055_(clicked)
                .m_60812_(level, clicked)
                .m_83281_()
                ? clicked : clicked.m_121945_(face);

        TraderEntity trader = TraderRegistry.TRADER.get().m_20615_(serverLevel);
        // FAIL returns before anything is placed and before the stack is shrunk, so the egg is
        // kept.
        if (trader == null) {
            return InteractionResult.FAIL;
        }

        Player player = context.m_43723_();
        // Turn the trader to face the player.
        float yaw = player != null ? Mth.m_14177_(player.m_146908_() + 180f) : 0f;
        // Adding 0.5 to x and z centres the trader on the block.
        trader.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, yaw, 0f);
        trader.m_5616_(yaw);
        trader.m_5618_(yaw);

        trader.m_6518_(serverLevel, level.m_6436_(spawnPos), MobSpawnType.SPAWN_EGG, null, null);
        serverLevel.m_7967_(trader);

        ItemStack stack = context.m_43722_();
        // A null player always uses up an egg. A player uses one up only when that ability flag is
        // false.
        if (player == null || !player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        level.m_142346_(player, GameEvent.f_157810_, spawnPos);
        return InteractionResult.CONSUME;
    }
}
