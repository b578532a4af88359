// Host stand-in (Minecraft): a profile's textures and skin location.
package net.minecraft.client.resources;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import java.util.Map;
import net.minecraft.core.UUIDUtil;
import net.minecraft.resources.ResourceLocation;

public class SkinManager {
    public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> m_118815_(GameProfile profile) {
        return profile.textures;
    }

    public ResourceLocation m_240306_(GameProfile profile) {
        MinecraftProfileTexture skin = profile.textures.get(MinecraftProfileTexture.Type.SKIN);
        // Builds a name only; Minecraft also downloads the skin.
        return skin != null ? new ResourceLocation("skins/" + Integer.toHexString(skin.url().hashCode()))
                : DefaultPlayerSkin.getDefaultSkin(UUIDUtil.m_235875_(profile));
    }
}
