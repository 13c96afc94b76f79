// Stand-in for the game's CommandSourceStack: a player running a command, with that player's permission level.
package net.minecraft.commands;

import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final int permissionLevel;

    public CommandSourceStack(ServerPlayer player) {
        this.player = player;
        this.permissionLevel = player.permissionLevel;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public ServerPlayer m_81375_() {
        return player;
    }
}
