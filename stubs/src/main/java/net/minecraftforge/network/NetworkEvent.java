// Stand-in for Forge's NetworkEvent: the context handed to a message's handler.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /**
         * The stand-in game has one thread, so the work runs at once.
         */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        /**
         * The stand-in channel hands each message to its handler once and keeps no mark of it.
         */
        public void setPacketHandled(boolean packetHandled) {
        }

        public ServerPlayer getSender() {
            return sender;
        }
    }
}
