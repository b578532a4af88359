/*
 * Covers placing a trader with its spawn egg and the protections it then has: where the egg puts
 * it and which way it faces, that players cannot move or harm it, and how a sneaking operator's
 * hit takes it back as an egg. useEgg aims each use at the top face of the block at (10, 64, -3),
 * and placed() reads the first entity the level holds.
 */
package com.zalritro.customtrader;

import static org.junit.jupiter.api.Assertions.*;

import com.zalritro.customtrader.trade.TraderEntity;
import com.zalritro.customtrader.trade.TraderRegistry;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class PlaceTest {
    final World world = new World();
    final BlockPos clicked = new BlockPos(10, 64, -3);

    PlaceTest() throws Exception {
    }

    InteractionResult useEgg(Level level, ServerPlayer player, ItemStack eggs) {
        return eggs.item.m_6225_(new UseOnContext(level, player, eggs, clicked, Direction.UP));
    }

    TraderEntity placed() {
        return (TraderEntity) world.level.entities.values().iterator().next();
    }

    @Test
    void spawnEggPlacesATraderFacingThePlayer() {
        // Against a solid block the trader stands in the block above, at its centre: (10.5, 65.0,
        // -2.5). Its yaw is the player's 30 minus 180, which is -150, so it faces the player; one
        // of the two eggs is used.
        world.level.blocks.put(clicked, Level.BlockState.SOLID);
        world.op.yRot = 30;
        ItemStack eggs = new ItemStack(TraderRegistry.TRADER_SPAWN_EGG.get(), 2);
        assertEquals(InteractionResult.CONSUME, useEgg(world.level, world.op, eggs));
        TraderEntity trader = placed();
        assertEquals(List.of(10.5, 65.0, -2.5, -150f), List.of(trader.x, trader.y, trader.z, trader.m_146908_()));
        assertTrue(trader.persistenceRequired);
        assertEquals(MobSpawnType.SPAWN_EGG, trader.spawnType);
        assertEquals(1, eggs.m_41613_());
    }

    @Test
    void spawnEggInAnEmptyBlockForACreativePlayerAndOnAClient() {
        ItemStack eggs = new ItemStack(TraderRegistry.TRADER_SPAWN_EGG.get(), 2);
        // On a client level the egg reports SUCCESS and places nothing.
        assertEquals(InteractionResult.SUCCESS, useEgg(new Level(true), world.op, eggs));
        assertTrue(world.level.entities.isEmpty());
        // With f_35937_ set on m_150110_(), both eggs remain; and since the clicked block is empty
        // here, the trader stands in it at y 64 rather than above it.
        world.op.m_150110_().f_35937_ = true;
        useEgg(world.level, world.op, eggs);
        assertEquals(List.of(10.5, 64.0, -2.5), List.of(placed().x, placed().y, placed().z));
        assertEquals(2, eggs.m_41613_());
    }

    @Test
    void traderIsStationaryAndIndestructible() {
        TraderEntity trader = world.trader();
        // Neither m_5997_ nor m_147240_ moves it from the origin.
        trader.m_5997_(1, 1, 1);
        trader.m_147240_(1, 1, 1);
        assertEquals(List.of(0.0, 0.0, 0.0), List.of(trader.x, trader.y, trader.z));
        assertFalse(trader.m_6573_(world.op) || trader.m_6785_(1e6) || trader.m_6063_());
        assertTrue(trader.m_8023_() && trader.m_5825_());
        // Player attacks are refused and leave health at 20, while the f_268724_ damage type still
        // applies: 20 - 5 = 15. The poison effect is not kept.
        assertFalse(trader.m_6469_(new DamageSource(DamageTypes.PLAYER_ATTACK, world.player), 5));
        assertEquals(20f, trader.health);
        assertTrue(trader.m_6469_(new DamageSource(DamageTypes.f_268724_, null), 5));
        assertEquals(15f, trader.health);
        trader.addEffect(new MobEffectInstance("poison"));
        assertTrue(trader.effects.isEmpty());
    }

    @Test
    void sneakingOperatorsHitRetrievesTheTrader() {
        TraderEntity trader = world.trader();
        world.op.sneaking = true;
        // A sneaking operator's hit removes the trader, puts a spawn egg in inventory index 0 and
        // plays f_12507_ once.
        trader.m_6469_(new DamageSource(DamageTypes.PLAYER_ATTACK, world.op), 1);
        assertTrue(trader.m_213877_());
        assertSame(TraderRegistry.TRADER_SPAWN_EGG.get(), world.op.m_150109_().m_8020_(0).item);
        assertEquals(List.of(SoundEvents.f_12507_), world.level.sounds);
    }

    @Test
    void retrieveNeedsASneakingOperatorOnTheServerAndDropsTheEggFromAFullInventory() {
        TraderEntity trader = world.trader();
        // Each of these hits lacks one condition: a sneaking hitter, operator rights, or a server
        // level; none of them removes a trader.
        trader.m_6469_(new DamageSource(DamageTypes.PLAYER_ATTACK, world.op), 1);
        world.player.sneaking = true;
        trader.m_6469_(new DamageSource(DamageTypes.PLAYER_ATTACK, world.player), 1);
        world.op.sneaking = true;
        TraderEntity onClient = TraderRegistry.TRADER.get().m_20615_(new Level(true));
        onClient.m_6469_(new DamageSource(DamageTypes.PLAYER_ATTACK, world.op), 1);
        assertFalse(trader.m_213877_() || onClient.m_213877_());

        // With all 36 inventory slots full of diamonds, the egg goes to the level's drops instead.
        for (int i = 0; i < 36; i++) {
            world.op.m_150109_().m_6836_(i, new ItemStack(Items.DIAMOND, 64));
        }
        trader.m_6469_(new DamageSource(DamageTypes.PLAYER_ATTACK, world.op), 1);
        assertTrue(trader.m_213877_());
        assertSame(TraderRegistry.TRADER_SPAWN_EGG.get(), world.level.drops.get(0).item);
    }
}
