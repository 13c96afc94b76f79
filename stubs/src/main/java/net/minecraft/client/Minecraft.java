// Stand-in for the game's Minecraft: the one client, its open screen, sounds and player, and the server player it is connected as.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    /**
     * The window's size in GUI pixels.
     */
    public static final int WIDTH = 800;
    public static final int HEIGHT = 600;

    private static Minecraft instance;

    public final Font font = new Font();
    public LocalPlayer f_91074_;
    public ServerPlayer connection;
    public Screen screen;
    private final SoundManager soundManager = new SoundManager();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(WIDTH, HEIGHT);
        }
    }

    public SoundManager m_91106_() {
        return soundManager;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        soundManager.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
