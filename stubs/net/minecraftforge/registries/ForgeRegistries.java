// Host stand-in (Forge): the game registries, id to value and back.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    public static final Registry<EntityType<?>> ENTITY_TYPES = new Registry<>();
    public static final Registry<Item> ITEMS = new Registry<>();
    public static final Registry<MenuType<?>> MENU_TYPES = new Registry<>();

    public static final class Registry<T> {
        private final Map<ResourceLocation, T> values = new HashMap<>();
        private final Map<T, ResourceLocation> keys = new HashMap<>();

        public void register(ResourceLocation id, T value) {
            values.put(id, value);
            keys.put(value, id);
        }

        /**
         * Unknown ids give null here, unlike Forge, where a registry with a default returns that
         * default.
         */
        public T getValue(ResourceLocation id) {
            return values.get(id);
        }

        public ResourceLocation getKey(T value) {
            return keys.get(value);
        }
    }
}
