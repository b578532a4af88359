// Host stand-in (Mojang authlib): a player profile with its textures.
package com.mojang.authlib;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

public class GameProfile {
    private final UUID id;
    private final String name;
    /**
     * A public texture map here; the authlib class has no such field and carries textures as a
     * property in its property map.
     */
    public final Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures =
            new EnumMap<>(MinecraftProfileTexture.Type.class);

    /**
     * Unlike authlib, nothing rejects a missing id and name together.
     */
    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
