/*
 * Plays a fixed three-track playlist on the client, one track after another. startPlaylist resets
 * the state and plays the first track. A client tick handler then checks whether the current sound
 * is still playing and moves on to the next track once it is not, stopping after the last one. All
 * state is static and shared by these methods; stopPlaylist halts the current sound and clears it.
 */
package fr.galvarix.adminabuse.client;

import fr.galvarix.adminabuse.AdminAbuseMod;
import fr.galvarix.adminabuse.registry.ModSounds;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = AdminAbuseMod.MOD_ID,
        bus = Mod.EventBusSubscriber.Bus.FORGE,
        value = Dist.CLIENT
)
public final class ClientMusicManager {

    private static final List<Supplier<SoundEvent>> PLAYLIST = List.of(
            ModSounds.MUSIC_1,
            ModSounds.MUSIC_2,
            ModSounds.MUSIC_3
    );

    /**
     * enabled gates both the tick handler and playback. currentSound is null until a track starts
     * and again after every stop.
     */
    private static boolean enabled = false;
    private static int currentIndex = 0;
    private static SoundInstance currentSound = null;

    private ClientMusicManager() {
    }

    public static void startPlaylist() {
        // Stops any track already running, so a second start restarts from track one instead of
        // playing two tracks at once.
        stopPlaylist();

        enabled = true;
        currentIndex = 0;

        showDebug("§aPlaylist reçue côté client.");
        playCurrentTrack();
    }

    public static void stopPlaylist() {
        enabled = false;

        Minecraft minecraft = Minecraft.m_91087_();

        if (currentSound != null) {
            minecraft.m_91106_().m_120399_(currentSound);
            currentSound = null;
        }

        currentIndex = 0;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Acts only in the END phase of each tick, and only while the playlist is enabled and has
        // a sound set.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        if (!enabled || currentSound == null) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();

        boolean stillPlaying = minecraft.m_91106_().m_120403_(currentSound);

        if (stillPlaying) {
            return;
        }

        currentIndex++;

        // With three tracks, finishing index 2 raises currentIndex to 3, which ends the playlist
        // instead of reaching PLAYLIST.get(3).
        if (currentIndex >= PLAYLIST.size()) {
            showDebug("§ePlaylist terminée.");
            stopPlaylist();
            return;
        }

        playCurrentTrack();
    }

    private static void playCurrentTrack() {
        if (!enabled || currentIndex >= PLAYLIST.size()) {
            return;
        }

        SoundEvent soundEvent = PLAYLIST.get(currentIndex).get();

        showDebug("§bLecture musique " + (currentIndex + 1));

        currentSound = SimpleSoundInstance.m_119745_(soundEvent);
        Minecraft.m_91087_().m_91106_().m_120367_(currentSound);
    }

    private static void showDebug(String message) {
        Minecraft minecraft = Minecraft.m_91087_();

        // When f_91074_ is null, the message is silently dropped.
        if (minecraft.f_91074_ != null) {
            minecraft.f_91074_.m_213846_(
                    Component.m_237113_(message)
            );
        }
    }
}
