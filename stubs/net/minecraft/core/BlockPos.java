// Host stand-in (Minecraft): a block position.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public BlockPos m_121945_(Direction face) {
        return new BlockPos(x + face.x, y + face.y, z + face.z);
    }

    public int m_123341_() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int m_123343_() {
        return z;
    }
}
