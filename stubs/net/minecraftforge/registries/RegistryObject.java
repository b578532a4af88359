// Host stand-in (Forge): a registry entry that resolves once registration has run.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public final class RegistryObject<T> implements Supplier<T> {
    final String name;
    T value;

    RegistryObject(String name) {
        this.name = name;
    }

    @Override
    public T get() {
        if (value == null) {
            throw new NullPointerException("Registry Object not present");
        }
        return value;
    }
}
