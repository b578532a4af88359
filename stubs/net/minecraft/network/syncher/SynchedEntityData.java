// Host stand-in (Minecraft): an entity's synced values; a change calls the entity's m_7350_.
package net.minecraft.network.syncher;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static int nextId;
    private final Entity entity;
    private final Map<EntityDataAccessor<?>, Object> values = new LinkedHashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, Class<T> type) {
        // Ids come from one global counter here; Minecraft counts per entity class.
        return new EntityDataAccessor<>(nextId++, type);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        values.put(key, value);
    }

    public <T> T m_135370_(EntityDataAccessor<T> key) {
        return key.type().cast(values.get(key));
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        if (!Objects.equals(values.get(key), value)) {
            values.put(key, value);
            entity.m_7350_(key);
        }
    }

    /** What the server sends to the client copy of the entity. */
    @SuppressWarnings("unchecked")
    public void copyTo(SynchedEntityData client) {
        values.forEach((key, value) -> client.m_135381_((EntityDataAccessor<Object>) key, value));
    }
}
