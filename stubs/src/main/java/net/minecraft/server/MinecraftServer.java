// Stand-in for the game's MinecraftServer: an integrated server with the overworld and the nether.
package net.minecraft.server;

import java.util.List;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

/**
 * Holds only two levels, with no end, and posts command registration at construction, not when
 * resources load.
 */
public class MinecraftServer {
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    private final PlayerList playerList = new PlayerList();
    private final List<ServerLevel> levels = List.of(new ServerLevel("overworld"), new ServerLevel("the_nether"));

    public MinecraftServer() {
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public ServerLevel m_129783_() {
        return levels.get(0);
    }

    public Iterable<ServerLevel> m_129785_() {
        return levels;
    }

    public void tick() {
        levels.forEach(ServerLevel::tick);
    }
}
