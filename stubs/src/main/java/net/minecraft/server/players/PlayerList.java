// Stand-in for the game's PlayerList: the players on the server.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> m_11314_() {
        return players;
    }

    /**
     * The stand-in has no action bar: an overlay message goes to chat as well.
     */
    public void m_240416_(Component message, boolean overlay) {
        players.forEach(player -> player.m_213846_(message));
    }
}
