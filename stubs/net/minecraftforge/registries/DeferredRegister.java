// Host stand-in (Forge): entries made when the host fires registration.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public final class DeferredRegister<T> {
    private final ForgeRegistries.Registry<T> registry;
    private final String namespace;
    private final Map<RegistryObject<?>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ForgeRegistries.Registry<T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ForgeRegistries.Registry<T> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace);
    }

    /**
     * A repeated name is accepted here, where Forge throws on a duplicate registration.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(name);
        entries.put(object, supplier);
        return object;
    }

    public void register(IEventBus bus) {
        bus.addListener(this::onRegister);
    }

    /**
     * This registry is filled on any RegisterEvent, where Forge acts only on the event for its own
     * registry.
     */
    @SuppressWarnings("unchecked")
    private void onRegister(RegisterEvent event) {
        entries.forEach((object, supplier) -> {
            T value = supplier.get();
            registry.register(new ResourceLocation(namespace, object.name), value);
            ((RegistryObject<T>) object).value = value;
        });
    }
}
