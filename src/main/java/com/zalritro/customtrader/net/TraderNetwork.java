/*
 * Defines the mod's single network channel and registers the trader config packet on it; register
 * must run before toServer is used.
 */
package com.zalritro.customtrader.net;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class TraderNetwork {

    private static final String PROTOCOL = "1";

    /**
     * A connection is accepted only when the other side reports the same PROTOCOL string.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("customtrader", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals);

    private TraderNetwork() {}

    public static void register() {
        // Packets are handled on the main thread, so handle can touch entities and menus directly.
        CHANNEL.messageBuilder(PacketTraderConfig.class, 0)
                .encoder(PacketTraderConfig::encode)
                .decoder(PacketTraderConfig::decode)
                .consumerMainThread(PacketTraderConfig::handle)
                .add();
    }

    public static void toServer(Object packet) {
        CHANNEL.send(PacketDistributor.SERVER.noArg(), packet);
    }
}
