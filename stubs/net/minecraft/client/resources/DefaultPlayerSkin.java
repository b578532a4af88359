// Host stand-in (Minecraft): the default skins, wide or slim by profile id.
package net.minecraft.client.resources;

import java.util.UUID;
import net.minecraft.resources.ResourceLocation;

public final class DefaultPlayerSkin {
    private static final ResourceLocation WIDE = new ResourceLocation("textures/entity/player/wide/steve.png");
    private static final ResourceLocation SLIM = new ResourceLocation("textures/entity/player/slim/alex.png");

    public static ResourceLocation m_118626_() {
        return WIDE;
    }

    public static ResourceLocation getDefaultSkin(UUID id) {
        return "slim".equals(m_118629_(id)) ? SLIM : WIDE;
    }

    public static String m_118629_(UUID id) {
        return (id.hashCode() & 1) == 1 ? "slim" : "default";
    }
}
