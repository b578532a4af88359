// Host stand-in (Minecraft): maths helpers.
package net.minecraft.util;

public final class Mth {
    public static float m_14177_(float degrees) {
        float wrapped = degrees % 360f;
        return wrapped >= 180f ? wrapped - 360f : wrapped < -180f ? wrapped + 360f : wrapped;
    }

    public static int m_14045_(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }
}
