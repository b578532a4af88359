// Host stand-in (Minecraft): attribute ids.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final String f_22276_ = "generic.max_health";
    public static final String f_22279_ = "generic.movement_speed";
    public static final String f_22278_ = "generic.knockback_resistance";
}
