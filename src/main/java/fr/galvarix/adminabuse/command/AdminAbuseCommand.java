/*
 * Registers the adminabuse server command. Only command sources that pass the m_6761_(2) check can
 * run it. Running it sends an OpenAbuseScreenPacket to the calling player alone.
 */
package fr.galvarix.adminabuse.command;

import fr.galvarix.adminabuse.AdminAbuseMod;
import fr.galvarix.adminabuse.network.ModNetwork;
import fr.galvarix.adminabuse.network.OpenAbuseScreenPacket;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = AdminAbuseMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class AdminAbuseCommand {

    private AdminAbuseCommand() {
    }

    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(
                Commands.m_82127_("adminabuse")
                        .requires(source -> source.m_6761_(2))
                        .executes(context -> {
                            // The executing source is resolved to a player through m_81375_,
                            // because the packet is addressed to that one player through
                            // PacketDistributor.PLAYER.
                            ServerPlayer player = context.getSource().m_81375_();

                            ModNetwork.CHANNEL.send(
                                    PacketDistributor.PLAYER.with(() -> player),
                                    new OpenAbuseScreenPacket()
                            );

                            // Returns 1 as the command's success count.
                            return 1;
                        })
        );
    }
}
