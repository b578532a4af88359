package com.zalritro.customtrader.client.render;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.core.UUIDUtil;
import net.minecraft.resources.ResourceLocation;

/** Client-only skin lookup for the trader renderer. Must never be loaded on a dedicated server. */
public final class TraderSkins {

    /**
     * Static helpers only; not instantiable.
     */
    private TraderSkins() {}

    /** The skin texture for this profile, or the default skin when there is none. */
    public static ResourceLocation texture(@Nullable GameProfile profile) {
        // With no profile, the skin manager is never consulted.
        if (profile == null) {
            return DefaultPlayerSkin.m_118626_();
        }
        return Minecraft.m_91087_().m_91109_().m_240306_(profile);
    }

    /**
     * Whether the trader renders with the slim arms, resolved from the active skin's
     * metadata, falling back to the default skin model for the profile's UUID.
     */
    public static boolean slim(@Nullable GameProfile profile) {
        if (profile == null) {
            return false;
        }
        SkinManager skinManager = Minecraft.m_91087_().m_91109_();
        // Only the SKIN texture entry is read. A profile with no such entry falls through to the
        // UUID-based default below.
        MinecraftProfileTexture skin = skinManager.m_118815_(profile).get(MinecraftProfileTexture.Type.SKIN);
        if (skin != null) {
            return "slim".equals(skin.getMetadata("model"));
        }
        // The default skin model comes from the profile's UUID, so the same profile always gets
        // the same arm shape when it has no skin entry.
        return "slim".equals(DefaultPlayerSkin.m_118629_(UUIDUtil.m_235875_(profile)));
    }
}
