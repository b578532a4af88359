// Host stand-in (Minecraft): an effect on a living entity.
package net.minecraft.world.effect;

public record MobEffectInstance(String effect) {
}
