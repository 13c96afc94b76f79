// Stand-in for the game's LocalPlayer: the client's player, with the lines in this client's chat.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class LocalPlayer {
    public final List<String> chat = new ArrayList<>();

    public void m_213846_(Component message) {
        chat.add(message.getString());
    }
}
