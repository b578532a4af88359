/*
 * Sets up the mod when it loads. The constructor registers commonSetup on the mod event bus and
 * passes that bus to TraderRegistry.register. Common setup then queues TraderNetwork::register as
 * deferred work, so network registration runs after setup instead of during construction.
 */
package com.zalritro.customtrader;

import com.zalritro.customtrader.net.TraderNetwork;
import com.zalritro.customtrader.trade.TraderRegistry;
import com.mojang.logging.LogUtils;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

/**
 * Entry point of the CustomTrader mod.
 */
@Mod(CustomTrader.MOD_ID)
public class CustomTrader {
    public static final String MOD_ID = "customtrader";
    public static final Logger LOGGER = LogUtils.getLogger();

    public CustomTrader() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        bus.addListener(this::commonSetup);
        TraderRegistry.register(bus);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the registration to run on the main thread after the parallel setup
        // phase, instead of on the setup worker thread.
        event.enqueueWork(TraderNetwork::register);
    }
}
