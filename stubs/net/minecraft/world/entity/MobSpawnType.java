// Host stand-in (Minecraft): reasons for a spawn.
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL, SPAWN_EGG
}
