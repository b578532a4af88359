/*
 * Client-only wiring, loaded only on the client dist and subscribed to the mod bus through static
 * handlers. One handler binds the TRADER entity type to TraderRenderer. The other links
 * TRADER_MENU to TraderEditScreen through MenuScreens.m_96206_. That link is queued with
 * enqueueWork, so it runs on the main thread after client setup.
 */
package com.zalritro.customtrader.client;

import com.zalritro.customtrader.CustomTrader;
import com.zalritro.customtrader.client.gui.TraderEditScreen;
import com.zalritro.customtrader.client.render.TraderRenderer;
import com.zalritro.customtrader.trade.TraderRegistry;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Client-only wiring (renderer + screen registration).
 */
@Mod.EventBusSubscriber(modid = CustomTrader.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class TraderClientSetup {
    /**
     * Private constructor, since only the static event handlers are used.
     */
    private TraderClientSetup() {
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // TraderRegistry.TRADER.get() is resolved here, when the event fires, rather than at class
        // load.
        event.registerEntityRenderer(TraderRegistry.TRADER.get(), TraderRenderer::new);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> MenuScreens.m_96206_(TraderRegistry.TRADER_MENU.get(), TraderEditScreen::new));
    }
}
