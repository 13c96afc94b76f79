// Stand-in for Forge's PacketDistributor: which players a client-bound message reaches.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public final class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> target) {
        return new PacketTarget(player -> player == target.get());
    }

    /**
     * Every player of the running server.
     */
    public PacketTarget noArg() {
        return new PacketTarget(player -> true);
    }

    public record PacketTarget(Predicate<ServerPlayer> reaches) {
    }
}
