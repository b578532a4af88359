package com.zalritro.customtrader;

import com.zalritro.customtrader.client.gui.TraderEditScreen;
import com.zalritro.customtrader.trade.TraderEntity;
import com.zalritro.customtrader.trade.TraderRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.fml.Boot;

/** A server level after the example's boot, with an operator (the local player) and a player of permission level 0. */
final class World {
    final ServerLevel level = new ServerLevel();
    final ServerPlayer op = player(TraderEntity.EDIT_PERMISSION_LEVEL);
    final ServerPlayer player = player(0);

    World() throws Exception {
        Boot.boot();
        Minecraft.m_91087_().player = op;
    }

    ServerPlayer player(int permissionLevel) {
        ServerPlayer player = new ServerPlayer(level);
        player.permissionLevel = permissionLevel;
        return player;
    }

    TraderEntity trader() {
        TraderEntity trader = TraderRegistry.TRADER.get().m_20615_(level);
        level.m_7967_(trader);
        return trader;
    }

    /** The operator's sneaking right-click, as the host hands it to the trader. */
    TraderEditScreen openEditor(TraderEntity trader) {
        op.sneaking = true;
        trader.interact(op, InteractionHand.MAIN_HAND);
        op.sneaking = false;
        return (TraderEditScreen) Minecraft.m_91087_().screen;
    }
}
