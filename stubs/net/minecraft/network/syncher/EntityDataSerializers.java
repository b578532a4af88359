// Host stand-in (Minecraft): the kinds of synced values.
package net.minecraft.network.syncher;

import net.minecraft.nbt.CompoundTag;

public final class EntityDataSerializers {
    public static final Class<String> f_135030_ = String.class;
    public static final Class<CompoundTag> f_135042_ = CompoundTag.class;
}
