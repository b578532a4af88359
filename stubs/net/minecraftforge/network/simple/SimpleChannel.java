// Host stand-in (Forge): a channel whose packets go from the client to the server in this process.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    public final ResourceLocation name;
    public final String version;
    private final boolean accepted;
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name, String version, Predicate<String> clientAccepts,
                         Predicate<String> serverAccepts) {
        this.name = name;
        this.version = version;
        this.accepted = clientAccepts.test(version) && serverAccepts.test(version);
    }

    /**
     * The id is ignored here, while Forge uses it as the message's discriminator on the wire.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id) {
        return new MessageBuilder<>(type);
    }

    @Override
    public String toString() {
        return name + ", protocol " + version + ", messages " + messages.keySet();
    }

    /**
     * The target is ignored, and the message is encoded, decoded and handled at once in this
     * process with the local client player as sender, where Forge sends the bytes over the
     * network.
     */
    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor target, M message) {
        MessageBuilder<M> builder = (MessageBuilder<M>) messages.get(message.getClass());
        if (!accepted || builder == null) {
            throw new IllegalArgumentException("Channel " + name + " can't send " + message.getClass().getName());
        }
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        builder.encoder.accept(message, buf);
        NetworkEvent.Context context = new NetworkEvent.Context(Minecraft.m_91087_().player);
        builder.consumer.accept(builder.decoder.apply(buf), () -> context);
    }

    public class MessageBuilder<M> {
        private final Class<M> type;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(Class<M> type) {
            this.type = type;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            messages.put(type, this);
        }
    }
}
