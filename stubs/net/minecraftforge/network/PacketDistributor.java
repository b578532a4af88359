// Host stand-in (Forge): where a packet goes; here only to the server.
package net.minecraftforge.network;

public final class PacketDistributor {
    public static final PacketDistributor SERVER = new PacketDistributor();

    public PacketDistributor noArg() {
        return this;
    }
}
