// Host stand-in (Minecraft): the creative tabs.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.resources.ResourceLocation;

public final class CreativeModeTabs {
    public static final ResourceLocation f_256731_ = new ResourceLocation("spawn_eggs");
    public static final List<ResourceLocation> ALL = List.of(new ResourceLocation("building_blocks"),
            new ResourceLocation("tools_and_utilities"), new ResourceLocation("combat"), f_256731_);
}
