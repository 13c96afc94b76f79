// Stand-in for the game's SoundManager: every sound plays for LENGTH ticks unless stopped.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.sounds.SoundInstance;

/**
 * Plays no audio, only logging sounds; in the game a sound lasts as long as its audio.
 */
public class SoundManager {
    public static final int LENGTH = 100;

    public final List<String> log = new ArrayList<>();
    public final Map<SoundInstance, Integer> playing = new LinkedHashMap<>();

    public void m_120367_(SoundInstance sound) {
        playing.put(sound, LENGTH);
        log.add("started " + sound);
    }

    public void m_120399_(SoundInstance sound) {
        if (playing.remove(sound) != null) {
            log.add("stopped " + sound);
        }
    }

    public boolean m_120403_(SoundInstance sound) {
        return playing.containsKey(sound);
    }

    public void tick() {
        playing.replaceAll((sound, ticksLeft) -> ticksLeft - 1);
        playing.entrySet().removeIf(entry -> entry.getValue() <= 0 && log.add("ended " + entry.getKey()));
    }
}
