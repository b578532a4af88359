// Host stand-in (Forge): makes network channels.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
    public static final List<SimpleChannel> CHANNELS = new ArrayList<>();

    /**
     * A repeated channel name is kept here, where Forge throws on a name registered twice.
     */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
                                                 Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        SimpleChannel channel = new SimpleChannel(name, version.get(), clientAccepts, serverAccepts);
        CHANNELS.add(channel);
        return channel;
    }
}
