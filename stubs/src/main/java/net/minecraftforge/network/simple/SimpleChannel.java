// Stand-in for Forge's SimpleChannel: each message goes through its encoder, a buffer and its decoder to its handler.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Delivers on the calling thread, from encoder to handler, so a handler has run before send or
 * sendToServer returns; the game's channel goes over the network.
 */
public final class SimpleChannel {
    private final ResourceLocation name;
    private final List<Message<?>> messages = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
            Optional<NetworkDirection> direction) {
        // The direction is ignored, whereas the game's channel refuses a message that arrives on
        // the wrong side.
        messages.add(new Message<>(id, type, encoder, decoder, handler));
    }

    /**
     * Reaches the stand-in game's one client when its player is in the target.
     */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Minecraft client = Minecraft.m_91087_();
        if (client != null && client.connection != null && target.reaches().test(client.connection)) {
            deliver(message, null);
        }
    }

    public <M> void sendToServer(M message) {
        deliver(message, Minecraft.m_91087_().connection);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        Message<M> sent = (Message<M>) messages.stream().filter(m -> m.type() == message.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException(message.getClass() + " is not registered on " + name));
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        buffer.writeByte(sent.id());
        sent.encoder().accept(message, buffer);
        int id = buffer.readUnsignedByte();
        receive(messages.stream().filter(m -> m.id() == id).findFirst().orElseThrow(), buffer, sender);
    }

    private <M> void receive(Message<M> received, FriendlyByteBuf buffer, ServerPlayer sender) {
        M message = received.decoder().apply(buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        received.handler().accept(message, () -> context);
    }

    private record Message<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }
}
