package com.zalritro.customtrader.trade;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registry objects for the trader entity, its spawn egg and its menu, hooked onto the mod
 * event bus via {@link #register(IEventBus)}.
 *
 * <p>To add a new item: declare another {@link RegistryObject} in the ITEMS deferred register
 * below, then add it to a creative tab via {@link net.minecraftforge.event.BuildCreativeModeTabContentsEvent}
 * (see {@link #onCreativeTab}).
 */
public final class TraderRegistry {

    /**
     * All three registers share the "customtrader" namespace, which the id string given to
     * TRADER's builder also uses.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "customtrader");

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "customtrader");

    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "customtrader");

    // ----- entity types ---------------------------------------------------

    public static final RegistryObject<EntityType<TraderEntity>> TRADER = ENTITY_TYPES.register(
            "trader",
            () -> EntityType.Builder.<TraderEntity>m_20704_(TraderEntity::new, MobCategory.MISC)
                    .m_20699_(0.6f, 1.8f)
                    .m_20719_()
                    .m_20702_(10)
                    .m_20712_("customtrader:trader")
    );

    // ----- items ----------------------------------------------------------

    public static final RegistryObject<Item> TRADER_SPAWN_EGG = ITEMS.register(
            "trader_spawn_egg",
            () -> new TraderSpawnEggItem(TRADER, 0x4A3B2A, 0x2FA84F, new Item.Properties())
    );

    // ----- menu types -----------------------------------------------------

    // The client reads the extra var-int sent when the menu is opened.
    private static final IContainerFactory<TraderMenu> MENU_FACTORY =
            (containerId, inventory, buf) -> new TraderMenu(containerId, inventory, buf.m_130242_());

    /**
     * The factory reads exactly one var-int, so the server must write that one value when it opens
     * this menu or the client reads the wrong value.
     */
    public static final RegistryObject<MenuType<TraderMenu>> TRADER_MENU = MENU_TYPES.register(
            "trader",
            () -> IForgeMenuType.create(MENU_FACTORY)
    );


    private TraderRegistry() {}

    /**
     * Call once with the mod event bus before registry events fire; without it the RegistryObjects
     * never resolve and get() throws.
     */
    public static void register(IEventBus modBus) {
        ENTITY_TYPES.register(modBus);
        ITEMS.register(modBus);
        MENU_TYPES.register(modBus);

        modBus.addListener(TraderRegistry::onAttributes);
        modBus.addListener(TraderRegistry::onCreativeTab);
    }


    private static void onAttributes(EntityAttributeCreationEvent event) {
        // Every living entity type needs its attributes supplied here; TRADER has resolved by the
        // time this event fires.
        event.put(TRADER.get(), TraderEntity.createAttributes().m_22265_());
    }

    private static void onCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // Only this one tab receives the egg; every other tab key is ignored.
        if (event.getTabKey() == CreativeModeTabs.f_256731_) {
            event.m_246326_(TRADER_SPAWN_EGG.get());
        }
    }
}
