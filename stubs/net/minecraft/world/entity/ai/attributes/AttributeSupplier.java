// Host stand-in (Minecraft): the attribute values a living entity type is built with.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<String, Double> values;

    private AttributeSupplier(Map<String, Double> values) {
        this.values = values;
    }

    public Double getValue(String attribute) {
        // A missing attribute gives null in this stub, unlike Minecraft, which throws.
        return values.get(attribute);
    }

    @Override
    public String toString() {
        return values.toString();
    }

    public static class Builder {
        private final Map<String, Double> values = new HashMap<>();

        public Builder m_22268_(String attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public AttributeSupplier m_22265_() {
            return new AttributeSupplier(values);
        }
    }
}
