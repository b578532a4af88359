// Host stand-in (Minecraft): profiles to and from NBT.
package net.minecraft.nbt;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class NbtUtils {
    public static CompoundTag m_129230_(CompoundTag tag, GameProfile profile) {
        tag.m_128359_("Name", profile.getName());
        if (profile.getId() != null) {
            // Minecraft stores the id as an int array.
            tag.m_128359_("Id", profile.getId().toString());
        }
        // Minecraft saves profile properties, not texture entries.
        CompoundTag textures = new CompoundTag();
        profile.textures.forEach((type, texture) -> {
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("Url", texture.url());
            entry.m_128359_("Model", texture.getMetadata("model"));
            textures.m_128365_(type.name(), entry);
        });
        tag.m_128365_("Textures", textures);
        return tag;
    }

    public static GameProfile m_129228_(CompoundTag tag) {
        String id = tag.m_128461_("Id");
        GameProfile profile = new GameProfile(id.isEmpty() ? null : UUID.fromString(id), tag.m_128461_("Name"));
        tag.m_128469_("Textures").forEach((type, entry) -> {
            Map<String, String> metadata = new HashMap<>();
            metadata.put("model", ((CompoundTag) entry).m_128461_("Model"));
            profile.textures.put(MinecraftProfileTexture.Type.valueOf(type),
                    new MinecraftProfileTexture(((CompoundTag) entry).m_128461_("Url"), metadata));
        });
        return profile;
    }
}
