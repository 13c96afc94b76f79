// Stand-in for the game's SoundInstance: one playing of a sound event.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;

public class SoundInstance {
    private final SoundEvent sound;

    protected SoundInstance(SoundEvent sound) {
        this.sound = sound;
    }

    @Override
    public String toString() {
        return sound.toString();
    }
}
