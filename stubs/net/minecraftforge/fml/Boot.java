// Host stand-in (Forge): the start. Loads the mod as Forge would and prints what it registered.
package net.minecraftforge.fml;

import io.netty.buffer.Unpooled;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class Boot {
    /** Each creative tab's contents, as the mod filled them. */
    public static final Map<ResourceLocation, List<Item>> TABS = new LinkedHashMap<>();
    private static final IEventBus BUS = FMLJavaModLoadingContext.get().getModEventBus();
    private static boolean constructed, setUp;

    public static void main(String[] args) throws Exception {
        boot();
        ResourceLocation id = new ResourceLocation("customtrader:trader");
        EntityType<?> trader = ForgeRegistries.ENTITY_TYPES.getValue(id);
        System.out.println("entity type " + id + ": " + trader.width + " x " + trader.height + ", fire-immune "
                + trader.fireImmune + ", tracking range " + trader.trackingRange + ", attributes "
                + EntityAttributeCreationEvent.SUPPLIERS.get(trader));
        TABS.forEach((tab, items) -> System.out.println("tab " + tab + ": " + items.stream().map(ForgeRegistries.ITEMS::getKey).toList()));
        NetworkRegistry.CHANNELS.forEach(channel -> System.out.println("channel " + channel));
        MenuType<?> menu = ForgeRegistries.MENU_TYPES.getValue(id);
        Inventory inventory = new ServerPlayer(new ServerLevel()).m_150109_();
        FriendlyByteBuf entityId = new FriendlyByteBuf(Unpooled.buffer().writeByte(0));
        System.out.println("menu type " + id + " opens " + MenuScreens.create(menu, menu.factory.create(0, inventory, entityId),
                inventory, Component.m_237119_()).getClass().getName());
        System.out.println("renderer of " + id + ": " + EntityRenderersEvent.RegisterRenderers.PROVIDERS.get(trader)
                .m_174009_(new EntityRendererProvider.Context()).getClass().getName());
    }

    public static synchronized void boot() throws Exception {
        construct();
        setup();
    }

    /** Registers the client subscribers, constructs the mod, then fires registration, attributes and creative tabs. */
    public static synchronized void construct() throws Exception {
        if (constructed) {
            return;
        }
        constructed = true;
        List<Class<?>> mods = new ArrayList<>();
        for (Class<?> type : modClasses()) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Only mod-bus subscribers that list the client side are registered here, while Forge
            // also registers game-bus subscribers, on its own game event bus.
            if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD
                    && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                BUS.register(type);
            }
            if (type.isAnnotationPresent(Mod.class)) {
                mods.add(type);
            }
        }
        for (Class<?> mod : mods) {
            mod.getConstructor().newInstance();
        }
        BUS.post(new RegisterEvent());
        BUS.post(new EntityAttributeCreationEvent());
        for (ResourceLocation tab : CreativeModeTabs.ALL) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            BUS.post(event);
            TABS.put(tab, event.entries);
        }
    }

    /** After construct: common and client setup, running the work they queue, then renderer registration. */
    public static synchronized void setup() {
        if (setUp) {
            return;
        }
        setUp = true;
        // Common setup and then client setup run one after the other on this thread, each followed
        // at once by its queued work, where Forge dispatches setup handlers to mods in parallel.
        for (ParallelDispatchEvent event : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
            BUS.post(event);
            event.runWork();
        }
        BUS.post(new EntityRenderersEvent.RegisterRenderers());
    }

    /** The classes of the mod file that holds META-INF/mods.toml. */
    private static List<Class<?>> modClasses() throws Exception {
        Path root = Path.of(Boot.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                classes.add(Class.forName(name, false, Boot.class.getClassLoader()));
            }
        }
        return classes;
    }
}
