// Host stand-in (Mojang authlib): a profile texture and its metadata.
package com.mojang.authlib.minecraft;

import java.util.Map;

public record MinecraftProfileTexture(String url, Map<String, String> metadata) {
    public String getMetadata(String key) {
        return metadata.get(key);
    }

    public enum Type {
        SKIN, CAPE
    }
}
