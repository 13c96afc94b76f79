/*
 * Server-to-client signal with no payload that makes the client open the admin screen. encode
 * writes nothing and decode returns a fresh instance, so only the message's registered ID carries
 * meaning.
 */
package fr.galvarix.adminabuse.network;

import fr.galvarix.adminabuse.client.ClientHooks;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public final class OpenAbuseScreenPacket {
    public static void encode(OpenAbuseScreenPacket packet, FriendlyByteBuf buffer) {
    }

    public static OpenAbuseScreenPacket decode(FriendlyByteBuf buffer) {
        return new OpenAbuseScreenPacket();
    }

    public static void handle(OpenAbuseScreenPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // Opening a screen is queued onto the client's main thread instead of running on the
        // network thread.
        context.enqueueWork(ClientHooks::openScreen);
        context.setPacketHandled(true);
    }
}
