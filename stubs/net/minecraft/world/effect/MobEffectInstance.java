// Stand-in for the host (Minecraft): an effect on a living entity.
package net.minecraft.world.effect;

public record MobEffectInstance(String effect) {
}
