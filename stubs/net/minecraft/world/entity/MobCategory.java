// Host stand-in (Minecraft): spawn categories.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, MISC
}
