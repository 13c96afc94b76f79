// Stand-in for Forge's ForgeRegistries: the game's sound registry, by id.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;

public final class ForgeRegistries {
    public static final Map<String, SoundEvent> SOUND_EVENTS = new HashMap<>();

    private ForgeRegistries() {
    }
}
