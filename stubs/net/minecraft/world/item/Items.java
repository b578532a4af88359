// Host stand-in (Minecraft): a few vanilla items for trades.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item EMERALD = add("emerald", 64);
    public static final Item DIAMOND = add("diamond", 64);
    public static final Item EGG = add("egg", 16);

    private static Item add(String name, int max) {
        Item item = new Item(new Item.Properties().stacksTo(max));
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
