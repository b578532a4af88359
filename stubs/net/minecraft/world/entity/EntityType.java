// Host stand-in (Minecraft): an entity type, its size and its factory.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    public final String id;
    public final float width, height;
    public final boolean fireImmune;
    public final int trackingRange;

    EntityType(Builder<T> builder, String id) {
        this.factory = builder.factory;
        this.id = id;
        this.width = builder.width;
        this.height = builder.height;
        this.fireImmune = builder.fireImmune;
        this.trackingRange = builder.trackingRange;
    }

    public T m_20615_(Level level) {
        return factory.create(this, level);
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 1, height = 1;
        private boolean fireImmune;
        private int trackingRange = 5;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The category is ignored in this stub, unlike Minecraft, where the builder keeps it as
         * the type's spawn category.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> m_20719_() {
            fireImmune = true;
            return this;
        }

        public Builder<T> m_20702_(int range) {
            trackingRange = range;
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(this, id);
        }
    }
}
