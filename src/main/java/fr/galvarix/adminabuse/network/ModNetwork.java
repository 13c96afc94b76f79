/*
 * Builds the mod's single network channel and registers its three message types, each with a fixed
 * direction. Client and server accept each other only when both report the same protocol string.
 * Message IDs come from a counter in the order of registration, so both sides must call register
 * once and in this same order.
 */
package fr.galvarix.adminabuse.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both acceptance checks compare the other side's version with PROTOCOL_VERSION, so changing
     * it makes peers with a different value refuse the channel.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("adminabuse", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Each registration takes the next value: 0 for the screen opener, 1 for actions, 2 for music;
     * a second call to register would go on from 3.
     */
    private static int packetId = 0;

    private ModNetwork() {
    }

    public static void register() {
        // Each Optional direction limits a message to one way: the screen and music messages go
        // server to client, actions go client to server.
        CHANNEL.registerMessage(
                packetId++,
                OpenAbuseScreenPacket.class,
                OpenAbuseScreenPacket::encode,
                OpenAbuseScreenPacket::decode,
                OpenAbuseScreenPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        CHANNEL.registerMessage(
                packetId++,
                AbuseActionPacket.class,
                AbuseActionPacket::encode,
                AbuseActionPacket::decode,
                AbuseActionPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );

        CHANNEL.registerMessage(
                packetId++,
                MusicStatePacket.class,
                MusicStatePacket::encode,
                MusicStatePacket::decode,
                MusicStatePacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
    }
}
