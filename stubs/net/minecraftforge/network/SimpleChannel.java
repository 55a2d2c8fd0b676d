// Stand-in: between the server and the one local client here; the sender is null on the client.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.server.level.ServerPlayer;

import io.netty.buffer.Unpooled;

import java.util.*;
import java.util.function.BiConsumer;

public class SimpleChannel {
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

    public <M> MessageBuilder<M> messageBuilder(Class<M> type) { return new MessageBuilder<>(type); }

    public <M> void send(M message, ServerPlayer to) {
        MessageBuilder<M> builder = (MessageBuilder<M>) messages.get(message.getClass());
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        builder.codec.encoder().accept(buffer, message);
        M copy = builder.codec.decoder().apply(buffer);
        ServerPlayer local = Minecraft.getInstance().player;
        if (to != null) to.received().add(copy);
        // The handler runs at once on the calling thread; Forge's consumerMainThread queues it
        // onto the main thread.
        if (to == null || to == local) builder.consumer.accept(copy, new Context(to == null ? local : null));
    }

    public class MessageBuilder<M> {
        private final Class<M> type;
        private StreamCodec<FriendlyByteBuf, M> codec;
        private BiConsumer<M, Context> consumer;

        MessageBuilder(Class<M> type) { this.type = type; }
        public MessageBuilder<M> codec(StreamCodec<FriendlyByteBuf, M> codec) { this.codec = codec; return this; }
        public MessageBuilder<M> direction(PacketFlow flow) { return this; }
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Context> consumer) { this.consumer = consumer; return this; }
        public void add() { messages.put(type, this); }
    }

    public record Context(ServerPlayer getSender) {
        /**
         * Does nothing here; in Forge it marks the packet as handled.
         */
        public void setPacketHandled(boolean handled) { }
    }
}
