/*
 * Declares three music sound events in the adminabuse namespace through a deferred register. The
 * static fields are created when the class loads, but they only resolve after register(IEventBus)
 * has attached SOUND_EVENTS to the mod event bus.
 */
package fr.galvarix.adminabuse.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "adminabuse");

    public static final RegistryObject<SoundEvent> MUSIC_1 = register("music_1");
    public static final RegistryObject<SoundEvent> MUSIC_2 = register("music_2");
    public static final RegistryObject<SoundEvent> MUSIC_3 = register("music_3");

    private ModSounds() {
    }

    /**
     * The registry name and the sound location share one path, e.g. "music_2" gives
     * adminabuse:music_2, and the sound's lookup depends on this id.
     */
    private static RegistryObject<SoundEvent> register(String name) {
        ResourceLocation location = new ResourceLocation("adminabuse", name);
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(location));
    }

    /**
     * Differs from the private register by its parameter type; without this call the three
     * RegistryObjects would never be filled.
     */
    public static void register(IEventBus modEventBus) {
        SOUND_EVENTS.register(modEventBus);
    }
}
