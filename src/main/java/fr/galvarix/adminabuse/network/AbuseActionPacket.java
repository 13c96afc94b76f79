/*
 * Carries one admin action chosen on the client, plus an optional text, to the server, where
 * handle runs it on the server thread once the sender passes a permission check. encode and decode
 * must keep the same field order: the action first, then the message, with the message capped at
 * MAX_MESSAGE_LENGTH both ways. On the server, handle takes the sender's level and block position
 * as the spot to act on. It then sends each Action either to AbuseEventManager or to the local
 * announcement and music helpers, and the music helpers broadcast a MusicStatePacket to every
 * client.
 */
package fr.galvarix.adminabuse.network;

import fr.galvarix.adminabuse.manager.AbuseEventManager;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public final class AbuseActionPacket {
    /**
     * The same cap bounds the message when it is written and read on the wire, and again after
     * trimming in sendCustomAnnouncement.
     */
    public static final int MAX_MESSAGE_LENGTH = 160;

    private final Action action;
    private final String message;

    public enum Action {
        CUSTOM_ANNOUNCEMENT,
        START_EVENT,
        STOP_EVENT,
        TNT_RAIN,
        CHICKEN_RAIN,
        FIREWORKS,
        VISUAL_LIGHTNING,
        LAUNCH_PLAYERS,
        TRASH_LOOT,
        SMALL_LOOT,
        RARE_LOOT,
        START_MUSIC,
        STOP_MUSIC
    }

    /**
     * For actions that carry no text; the message is empty, so a CUSTOM_ANNOUNCEMENT built this
     * way is refused by sendCustomAnnouncement.
     */
    public AbuseActionPacket(Action action) {
        this(action, "");
    }

    public AbuseActionPacket(Action action, String message) {
        this.action = action;
        // A null message becomes empty so that encode and the trim in sendCustomAnnouncement never
        // see null.
        this.message = message == null ? "" : message;
    }

    public static void encode(AbuseActionPacket packet, FriendlyByteBuf buffer) {
        // Writes the action before the message; decode reads them back in this exact order, so the
        // two must change together.
        buffer.m_130068_(packet.action);
        buffer.m_130072_(packet.message, MAX_MESSAGE_LENGTH);
    }

    public static AbuseActionPacket decode(FriendlyByteBuf buffer) {
        Action action = buffer.m_130066_(Action.class);
        // Reads with the same cap that encode writes with, so both sides agree on the longest
        // allowed text.
        String message = buffer.m_130136_(MAX_MESSAGE_LENGTH);
        return new AbuseActionPacket(action, message);
    }

    public static void handle(AbuseActionPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The work is queued rather than run inline because it touches players and the world,
        // which belong to the server thread.
        context.enqueueWork(() -> {
            ServerPlayer admin = context.getSender();
            // With no sending player there is nobody to check or act around, so the packet is
            // dropped.
            if (admin == null) {
                return;
            }

            // Only senders passing the level 2 check may trigger anything; others get a red
            // refusal message and no action runs.
            if (!admin.m_20310_(2)) {
                admin.m_213846_(Component.m_237113_("§cVous n'avez pas la permission."));
                return;
            }

            MinecraftServer server = admin.m_20194_();
            if (server == null) {
                return;
            }

            // The level and position come from the admin, so every spawn-style action happens
            // around where the admin stands.
            ServerLevel level = admin.m_284548_();
            BlockPos center = admin.m_20183_();

            switch (packet.action) {
                case CUSTOM_ANNOUNCEMENT -> sendCustomAnnouncement(admin, server, packet.message);
                case START_EVENT -> AbuseEventManager.startEvent(server);
                case STOP_EVENT -> AbuseEventManager.stopEvent(server);
                case TNT_RAIN -> AbuseEventManager.spawnHarmlessTnt(server, level, center);
                case CHICKEN_RAIN -> AbuseEventManager.spawnChickenRain(server, level, center);
                case FIREWORKS -> AbuseEventManager.spawnFireworks(server, level, center);
                case VISUAL_LIGHTNING -> AbuseEventManager.spawnVisualLightning(server, level, center);
                case LAUNCH_PLAYERS -> AbuseEventManager.launchPlayers(server);
                case TRASH_LOOT -> AbuseEventManager.spawnTrashLoot(server, level, center);
                case SMALL_LOOT -> AbuseEventManager.spawnSmallLoot(server, level, center);
                case RARE_LOOT -> AbuseEventManager.spawnRareLoot(server, level, center);
                case START_MUSIC -> startMusic(server);
                case STOP_MUSIC -> stopMusic(server);
            }
        });
        // Marked handled at once, even though the queued work runs later on the server thread.
        context.setPacketHandled(true);
    }

    private static void sendCustomAnnouncement(ServerPlayer admin, MinecraftServer server, String rawMessage) {
        // Trimming removes outer spaces, e.g. "  hi  " becomes "hi"; a message of only spaces
        // trims to empty and is refused.
        String cleanMessage = rawMessage.trim();
        if (cleanMessage.isEmpty()) {
            admin.m_213846_(Component.m_237113_("§cÉcris un message avant de l'envoyer."));
            return;
        }
        // A second length check on the trimmed text, with the same cap as the wire format.
        if (cleanMessage.length() > MAX_MESSAGE_LENGTH) {
            admin.m_213846_(Component.m_237113_("§cTon annonce est trop longue."));
            return;
        }
        AbuseEventManager.announce(server, cleanMessage);
        admin.m_213846_(Component.m_237113_("§aAnnonce envoyée."));
    }

    /**
     * Announces in chat first, then tells every connected client to start its playlist.
     */
    private static void startMusic(MinecraftServer server) {
        AbuseEventManager.announce(server, "Montez le son... le chaos a désormais sa propre bande-son !");
        ModNetwork.CHANNEL.send(PacketDistributor.ALL.noArg(), new MusicStatePacket(true));
    }

    /**
     * In the reverse order from startMusic: clients stop the music first, then the chat
     * announcement follows.
     */
    private static void stopMusic(MinecraftServer server) {
        ModNetwork.CHANNEL.send(PacketDistributor.ALL.noArg(), new MusicStatePacket(false));
        AbuseEventManager.announce(server, "La musique s'arrête brusquement... le silence revient.");
    }
}
