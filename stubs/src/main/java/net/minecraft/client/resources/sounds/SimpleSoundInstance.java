// Stand-in for the game's SimpleSoundInstance: makes a sound instance of an event.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;

public class SimpleSoundInstance extends SoundInstance {
    private SimpleSoundInstance(SoundEvent sound) {
        super(sound);
    }

    public static SimpleSoundInstance m_119745_(SoundEvent sound) {
        return new SimpleSoundInstance(sound);
    }
}
