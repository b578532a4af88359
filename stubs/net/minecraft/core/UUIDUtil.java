// Host stand-in (Minecraft): player ids.
package net.minecraft.core;

import com.mojang.authlib.GameProfile;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class UUIDUtil {
    public static UUID m_235875_(GameProfile profile) {
        return profile.getId() != null ? profile.getId() : offlineId(profile.getName());
    }

    public static UUID offlineId(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }
}
