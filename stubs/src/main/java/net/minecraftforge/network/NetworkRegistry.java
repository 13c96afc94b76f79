// Stand-in for Forge's NetworkRegistry: makes a channel when both sides accept the version.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
    private NetworkRegistry() {
    }

    /**
     * The stand-in client and server run this very mod, so both take the version that it offers.
     */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
            Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        if (!clientAccepts.test(version.get()) || !serverAccepts.test(version.get())) {
            throw new IllegalStateException(name + " refuses its own version " + version.get());
        }
        return new SimpleChannel(name);
    }
}
