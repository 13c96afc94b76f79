// Stand-in for the game's ServerPlayer: a player on the server, with chat, sounds heard, permission and health.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.food.FoodData;

/**
 * Keeps in plain fields what the game would send to its client.
 */
public class ServerPlayer extends Entity {
    public final String name;
    public final List<String> chat = new ArrayList<>();
    public final List<SoundEvent> heard = new ArrayList<>();
    public final List<String> effects = new ArrayList<>();
    public final FoodData foodData = new FoodData();
    public int permissionLevel;
    public float health = 20.0F;
    public int remainingFireTicks;
    private final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, String name) {
        super(server.m_129783_());
        this.server = server;
        this.name = name;
    }

    public boolean m_20310_(int level) {
        return permissionLevel >= level;
    }

    public void m_213846_(Component message) {
        chat.add(message.getString());
    }

    public MinecraftServer m_20194_() {
        return server;
    }

    public ServerLevel m_284548_() {
        return level;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        heard.add(sound);
    }

    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        // Only the field changes; the game also moves the player between the levels.
        this.level = level;
        m_7678_(x, y, z, yRot, xRot);
    }

    public void m_21153_(float health) {
        // Unclamped here; the game keeps health between 0 and the maximum.
        this.health = health;
    }

    public float m_21233_() {
        return 20.0F;
    }

    public FoodData m_36324_() {
        return foodData;
    }

    public boolean m_21219_() {
        boolean hadEffects = !effects.isEmpty();
        effects.clear();
        return hadEffects;
    }

    public void m_7311_(int ticks) {
        remainingFireTicks = ticks;
    }
}
