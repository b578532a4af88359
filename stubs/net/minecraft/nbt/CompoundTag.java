// Host stand-in (Minecraft): an NBT compound, keyed values equal by content.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
    /**
     * Stores any object; Minecraft accepts only Tag values.
     */
    public void m_128365_(String key, Object value) {
        put(key, value);
    }

    public void m_128359_(String key, String value) {
        put(key, value);
    }

    public CompoundTag m_128469_(String key) {
        return get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public String m_128461_(String key) {
        return get(key) instanceof String text ? text : "";
    }

    public boolean m_128441_(String key) {
        return containsKey(key);
    }

    public boolean m_128456_() {
        return isEmpty();
    }
}
