// Host stand-in (Minecraft): the goal of looking at a nearby player.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public record LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> target, float distance) {
}
