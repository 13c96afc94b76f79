/*
 * Mod entry point: on load, its constructor hands the mod event bus to ModSounds for sound
 * registration, then sets up the network channel through ModNetwork.register.
 */
package fr.galvarix.adminabuse;

import fr.galvarix.adminabuse.network.ModNetwork;
import fr.galvarix.adminabuse.registry.ModSounds;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(AdminAbuseMod.MOD_ID)
public final class AdminAbuseMod {

    public static final String MOD_ID = "adminabuse";

    public AdminAbuseMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModSounds.register(modEventBus);
        ModNetwork.register();
    }
}
