// Host stand-in (Minecraft): the goal of looking around at random.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public record RandomLookAroundGoal(Mob mob) {
}
