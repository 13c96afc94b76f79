/*
 * Tells a client to start or stop its music playlist. One boolean is written and read back, and
 * the handler picks start or stop from it on the client's main thread.
 */
package fr.galvarix.adminabuse.network;

import fr.galvarix.adminabuse.client.ClientMusicManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public final class MusicStatePacket {
    private final boolean enabled;

    public MusicStatePacket(boolean enabled) {
        this.enabled = enabled;
    }

    public static void encode(MusicStatePacket packet, FriendlyByteBuf buffer) {
        buffer.writeBoolean(packet.enabled);
    }

    public static MusicStatePacket decode(FriendlyByteBuf buffer) {
        return new MusicStatePacket(buffer.readBoolean());
    }

    public static void handle(MusicStatePacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // Queued so the playlist calls run on the client's main thread rather than on the network
        // thread.
        context.enqueueWork(() -> {
            if (packet.enabled) {
                ClientMusicManager.startPlaylist();
            } else {
                ClientMusicManager.stopPlaylist();
            }
        });
        context.setPacketHandled(true);
    }
}
