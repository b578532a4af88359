// Host stand-in (Minecraft): the profile service; a valid player name resolves at once.
package net.minecraft.world.level.block.entity;

import com.mojang.authlib.GameProfile;
import java.util.function.Consumer;
import net.minecraft.core.UUIDUtil;

public class SkullBlockEntity {
    public static void m_155738_(GameProfile request, Consumer<GameProfile> callback) {
        String name = request.getName();
        callback.accept(name != null && name.matches("\\w{3,16}") ? new GameProfile(UUIDUtil.offlineId(name), name) : null);
    }
}
