/*
 * Runs the stubbed Forge boot and checks that each registration and client hook the mod needs is
 * in place: the entity type, spawn egg, menu type, attributes, creative tab, network channel,
 * renderer and edit screen. Boot.construct and Boot.setup are called separately, so the test shows
 * that sending a packet fails before setup and works after it.
 */
package com.zalritro.customtrader;

import static org.junit.jupiter.api.Assertions.*;

import com.zalritro.customtrader.client.gui.TraderEditScreen;
import com.zalritro.customtrader.client.render.TraderRenderer;
import com.zalritro.customtrader.net.PacketTraderConfig;
import com.zalritro.customtrader.net.TraderNetwork;
import com.zalritro.customtrader.trade.TraderEntity;
import com.zalritro.customtrader.trade.TraderMenu;
import com.zalritro.customtrader.trade.TraderRegistry;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.fml.Boot;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void bootLoadsTheModAsForgeWould() throws Exception {
        Boot.construct();
        ResourceLocation id = new ResourceLocation("customtrader:trader");
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
        assertSame(TraderRegistry.TRADER.get(), type);
        // The entity is 0.6 by 1.8, fire immune, with a tracking range of 10.
        assertEquals(List.of(0.6f, 1.8f, true, 10), List.of(type.width, type.height, type.fireImmune, type.trackingRange));
        assertSame(TraderRegistry.TRADER_SPAWN_EGG.get(),
                ForgeRegistries.ITEMS.getValue(new ResourceLocation("customtrader:trader_spawn_egg")));
        // The menu type is registered under the entity's id, customtrader:trader.
        assertSame(TraderRegistry.TRADER_MENU.get(), ForgeRegistries.MENU_TYPES.getValue(id));
        AttributeSupplier attributes = EntityAttributeCreationEvent.SUPPLIERS.get(type);
        // The trader's attribute supplier must give 20.0, 0.0 and 1.0 for the three attributes
        // read here, in that order.
        assertEquals(List.of(20.0, 0.0, 1.0), List.of(attributes.getValue(Attributes.f_22276_),
                attributes.getValue(Attributes.f_22279_), attributes.getValue(Attributes.f_22278_)));
        assertNotNull(TraderRegistry.TRADER.get().m_20615_(new ServerLevel()));
        // The spawn egg must appear in tab f_256731_ and in no other tab Boot records.
        Boot.TABS.forEach((tab, items) -> assertEquals(tab == CreativeModeTabs.f_256731_,
                items.contains(TraderRegistry.TRADER_SPAWN_EGG.get()), tab.toString()));

        ServerPlayer player = new ServerPlayer(new ServerLevel());
        Minecraft.m_91087_().player = player;
        PacketTraderConfig packet = PacketTraderConfig.of(PacketTraderConfig.Action.CLEAR_TEMPLATE);
        // Until Boot.setup runs, toServer throws IllegalArgumentException, so the channel must be
        // set up before any packet is sent.
        assertThrows(IllegalArgumentException.class, () -> TraderNetwork.toServer(packet));
        Boot.setup();
        // After setup the channel is customtrader:main, version 1, and the same packet goes
        // through.
        assertEquals("customtrader:main 1", TraderNetwork.CHANNEL.name + " " + TraderNetwork.CHANNEL.version);
        TraderNetwork.toServer(packet);

        assertInstanceOf(TraderRenderer.class, EntityRenderersEvent.RegisterRenderers.PROVIDERS.get(type)
                .m_174009_(new EntityRendererProvider.Context()));
        Inventory inventory = player.m_150109_();
        // The edit screen is created even for a menu whose trader is null.
        assertInstanceOf(TraderEditScreen.class, MenuScreens.create(TraderRegistry.TRADER_MENU.get(),
                new TraderMenu(1, inventory, (TraderEntity) null), inventory, Component.m_237119_()));
    }
}
