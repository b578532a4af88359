// Host stand-in (Minecraft): the key of one synced entity value.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, Class<T> type) {
}
