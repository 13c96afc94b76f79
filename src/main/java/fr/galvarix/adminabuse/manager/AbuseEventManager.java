/*
 * Server-side effects for an operator-run event: chat announcements, teleporting players into and
 * out of an arena, and spawning TNT, chickens, fireworks, lightning and item drops around a given
 * position. Every entity spawned here is tagged with EVENT_ENTITY_TAG, which is how stopEvent
 * finds and discards them in every level. A single static eventRunning flag blocks a second start;
 * the effect methods do not check it. Each effect broadcasts its announcement before acting.
 */
package fr.galvarix.adminabuse.manager;

import fr.galvarix.adminabuse.network.ModNetwork;
import fr.galvarix.adminabuse.network.MusicStatePacket;

import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

public final class AbuseEventManager {

    /**
     * One shared generator for offsets, heights, loot messages and the rare-loot roll.
     */
    private static final Random RANDOM = new Random();

    /**
     * Added to each spawned entity and searched for on stop. Changing the value means entities
     * tagged under the old value are no longer found.
     */
    private static final String EVENT_ENTITY_TAG = "adminabuse_event_entity";

    // Arène centrale des joueurs
    private static final double ARENA_X = -1029.5D;
    private static final double ARENA_Y = 69.0D;
    private static final double ARENA_Z = 1458.5D;

    // Spawn global du serveur
    private static final double SPAWN_X = -543.5D;
    private static final double SPAWN_Y = 76.0D;
    private static final double SPAWN_Z = 766.5D;

    /**
     * Only startEvent sets the flag; stopEvent clears it unconditionally.
     */
    private static boolean eventRunning = false;

    private AbuseEventManager() {
    }

    public static boolean isEventRunning() {
        return eventRunning;
    }

    /**
     * Builds a gold, bold prefix followed by the message in yellow and broadcasts it once through
     * the player list. It then plays the same sound to each online player with the 0.8F values.
     */
    public static void announce(MinecraftServer server, String message) {
        Component announcement = Component.m_237113_("✦ ADMIN ABUSE ✦ ")
                .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD)
                .m_7220_(Component.m_237113_(message).m_130940_(ChatFormatting.YELLOW));

        server.m_6846_().m_240416_(announcement, false);

        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            player.m_6330_(
                    SoundEvents.f_11871_,
                    SoundSource.MASTER,
                    0.8F,
                    0.8F
            );
        }
    }

    public static void startEvent(MinecraftServer server) {
        // A duplicate start only announces and returns, so players are not teleported again.
        if (eventRunning) {
            announce(server, "Le chaos est déjà en cours...");
            return;
        }

        ServerLevel overworld = server.m_129783_();
        // The flag is set before the teleport loop. Each player lands on the same overworld arena
        // point but keeps their own yaw and pitch, and is then reset by preparePlayer.
        eventRunning = true;

        announce(server, "Les portes du chaos viennent de s'ouvrir !");

        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            player.m_8999_(
                    overworld,
                    ARENA_X,
                    ARENA_Y,
                    ARENA_Z,
                    player.m_146908_(),
                    player.m_146909_()
            );

            preparePlayer(player);
        }
    }

    /**
     * Runs whether or not an event is active. It tells every client to stop music with
     * MusicStatePacket(false), discards tagged entities, sends players to spawn, and then
     * announces the end.
     */
    public static void stopEvent(MinecraftServer server) {
        eventRunning = false;

        ModNetwork.CHANNEL.send(
                PacketDistributor.ALL.noArg(),
                new MusicStatePacket(false)
        );

        removeEventEntities(server);
        teleportEveryoneToSpawn(server);

        announce(server, "Le chaos est terminé. Retour à la réalité...");
    }

    public static void spawnHarmlessTnt(MinecraftServer server, ServerLevel level, BlockPos center) {
        announce(server, "Le ciel semble beaucoup trop explosif...");

        // Twelve TNT spawn within 8 blocks horizontally of the block centre (randomOffset(8) gives
        // -8 to 8) and 12 to 19 blocks above it (nextInt(8) gives 0 to 7).
        for (int i = 0; i < 12; i++) {
            double x = center.m_123341_() + 0.5D + randomOffset(8);
            double y = center.m_123342_() + 12 + RANDOM.nextInt(8);
            double z = center.m_123343_() + 0.5D + randomOffset(8);

            HarmlessTntEntity tnt = new HarmlessTntEntity(level, x, y, z);
            markAsEventEntity(tnt);
            level.m_7967_(tnt);
        }
    }

    public static void spawnChickenRain(MinecraftServer server, ServerLevel level, BlockPos center) {
        announce(server, "Pourquoi est-ce que le ciel fait cot-cot ?");

        for (int i = 0; i < 15; i++) {
            // Entity creation can return null. Such a chicken is skipped, so fewer than 15 may
            // appear.
            Chicken chicken = EntityType.f_20555_.m_20615_(level);

            if (chicken == null) {
                continue;
            }

            // Chickens spawn 15 to 22 blocks up, within 10 blocks horizontally, facing a random
            // yaw from 0 up to 360 degrees.
            chicken.m_7678_(
                    center.m_123341_() + 0.5D + randomOffset(10),
                    center.m_123342_() + 15 + RANDOM.nextInt(8),
                    center.m_123343_() + 0.5D + randomOffset(10),
                    RANDOM.nextFloat() * 360.0F,
                    0.0F
            );

            chicken.m_20331_(true);
            markAsEventEntity(chicken);
            level.m_7967_(chicken);
        }
    }

    public static void spawnFireworks(MinecraftServer server, ServerLevel level, BlockPos center) {
        announce(server, "Le spectacle va illuminer le ciel !");

        // Fourteen rockets start one block above the centre, spread up to 10 blocks horizontally,
        // each built from its own new ItemStack.
        for (int i = 0; i < 14; i++) {
            ItemStack rocket = new ItemStack(Items.f_42688_);

            FireworkRocketEntity firework = new FireworkRocketEntity(
                    level,
                    center.m_123341_() + 0.5D + randomOffset(10),
                    center.m_123342_() + 1.0D,
                    center.m_123343_() + 0.5D + randomOffset(10),
                    rocket
            );

            markAsEventEntity(firework);
            level.m_7967_(firework);
        }
    }

    public static void spawnTrashLoot(MinecraftServer server, ServerLevel level, BlockPos center) {
        String[] messages = {
                "Le ciel vient de vider ses poches... et ce n'est pas glorieux.",
                "Une livraison extrêmement douteuse est en approche...",
                "Quelqu'un a commandé un colis sans aucune valeur ?",
                "La fortune sourit... mais clairement pas aujourd'hui."
        };

        // Picks one of the four messages through nextInt(4), which gives index 0 to 3.
        announce(server, messages[RANDOM.nextInt(messages.length)]);

        List<ItemStack> rewards = List.of(
                new ItemStack(Items.f_42583_, 5),
                new ItemStack(Items.f_42675_, 2),
                new ItemStack(Items.f_42398_, 4),
                new ItemStack(Items.f_42399_, 2),
                new ItemStack(Items.f_42329_, 8),
                new ItemStack(Items.f_41832_, 6),
                new ItemStack(Items.f_42594_, 7),
                new ItemStack(Items.f_42404_, 5),
                new ItemStack(Items.f_42401_, 3),
                new ItemStack(Items.f_42591_, 2),
                new ItemStack(Items.f_42500_, 3),
                new ItemStack(Items.f_41910_, 4),
                new ItemStack(Items.f_41866_, 1)
        );

        spawnRewardList(level, center, rewards);
    }

    public static void spawnSmallLoot(MinecraftServer server, ServerLevel level, BlockPos center) {
        announce(server, "Quelque chose de brillant tombe du ciel...");

        List<ItemStack> rewards = List.of(
                new ItemStack(Items.f_42416_, 8),
                new ItemStack(Items.f_42417_, 5),
                new ItemStack(Items.f_42616_, 3),
                new ItemStack(Items.f_42534_, 12),
                new ItemStack(Items.f_42584_, 3),
                new ItemStack(Items.f_42436_, 1)
        );

        spawnRewardList(level, center, rewards);
    }

    public static void spawnRareLoot(MinecraftServer server, ServerLevel level, BlockPos center) {
        announce(server, "Le ciel vient de lâcher quelque chose de précieux !");

        List<ItemStack> rewards = List.of(
                new ItemStack(Items.f_42415_, 2),
                new ItemStack(Items.f_42616_, 4),
                new ItemStack(Items.f_42792_, 1),
                new ItemStack(Items.f_42436_, 2),
                new ItemStack(Items.f_42612_, 8)
        );

        // nextInt(10) returns 0 to 9 and only 0 matches, so the extra item drops on about one call
        // in ten, before the regular list.
        if (RANDOM.nextInt(10) == 0) {
            spawnItem(level, center, new ItemStack(Items.f_42418_, 1));
        }

        spawnRewardList(level, center, rewards);
    }

    public static void spawnVisualLightning(MinecraftServer server, ServerLevel level, BlockPos center) {
        announce(server, "L'atmosphère devient dangereusement électrique...");

        for (int i = 0; i < 10; i++) {
            // Ten bolts land up to 12 blocks around the centre at the centre's own height. As with
            // the chickens, a null creation is skipped.
            LightningBolt lightning = EntityType.f_20465_.m_20615_(level);

            if (lightning == null) {
                continue;
            }

            lightning.m_6027_(
                    center.m_123341_() + 0.5D + randomOffset(12),
                    center.m_123342_(),
                    center.m_123343_() + 0.5D + randomOffset(12)
            );

            lightning.m_20874_(true);
            markAsEventEntity(lightning);
            level.m_7967_(lightning);
        }
    }

    public static void launchPlayers(MinecraftServer server) {
        announce(server, "La gravité vient de prendre une petite pause !");

        // Keeps each player's horizontal motion and replaces only the vertical part with 1.4.
        // f_19789_ is zeroed here, as it is in preparePlayer.
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            Vec3 currentMotion = player.m_20184_();

            player.m_20334_(
                    currentMotion.f_82479_,
                    1.4D,
                    currentMotion.f_82481_
            );

            player.f_19864_ = true;
            player.f_19789_ = 0.0F;
        }
    }

    /**
     * Runs after each teleport in startEvent and teleportEveryoneToSpawn. It zeroes motion and
     * f_19789_, passes m_21233_() to m_21153_, writes 20 into both food values, and then calls
     * m_21219_ and m_7311_(0).
     */
    private static void preparePlayer(ServerPlayer player) {
        player.m_20334_(0.0D, 0.0D, 0.0D);
        player.f_19789_ = 0.0F;

        player.m_21153_(player.m_21233_());
        player.m_36324_().m_38705_(20);
        player.m_36324_().m_38717_(20.0F);

        player.m_21219_();
        player.m_7311_(0);
    }

    /**
     * Lays players out in rows of five, 1.5 blocks apart, starting from the spawn point. For
     * example, index 7 gives row 1 and column 2, so offsets of X +3.0 and Z +1.5. Rotation is
     * reset to 0 rather than kept.
     */
    private static void teleportEveryoneToSpawn(MinecraftServer server) {
        ServerLevel overworld = server.m_129783_();

        int index = 0;

        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            int row = index / 5;
            int column = index % 5;

            double offsetX = column * 1.5D;
            double offsetZ = row * 1.5D;

            player.m_8999_(
                    overworld,
                    SPAWN_X + offsetX,
                    SPAWN_Y,
                    SPAWN_Z + offsetZ,
                    0.0F,
                    0.0F
            );

            preparePlayer(player);
            index++;
        }
    }

    /**
     * Spawns one item entity per list entry, each at its own random spot through spawnItem.
     */
    private static void spawnRewardList(ServerLevel level, BlockPos center, List<ItemStack> rewards) {
        for (ItemStack reward : rewards) {
            spawnItem(level, center, reward.m_41777_());
        }
    }

    /**
     * Drops start 8 to 12 blocks above the centre and within 5 blocks horizontally. Each gets an
     * upward velocity of 0.12 and a sideways velocity of -0.08, 0 or 0.08 on each horizontal axis.
     */
    private static void spawnItem(ServerLevel level, BlockPos center, ItemStack stack) {
        ItemEntity item = new ItemEntity(
                level,
                center.m_123341_() + 0.5D + randomOffset(5),
                center.m_123342_() + 8 + RANDOM.nextInt(5),
                center.m_123343_() + 0.5D + randomOffset(5),
                stack
        );

        item.m_20334_(
                randomOffset(1) * 0.08D,
                0.12D,
                randomOffset(1) * 0.08D
        );

        markAsEventEntity(item);
        level.m_7967_(item);
    }

    /**
     * Called on each entity this class spawns before it is added to the level, so that stopEvent
     * can find it later.
     */
    private static void markAsEventEntity(Entity entity) {
        entity.m_20049_(EVENT_ENTITY_TAG);
    }

    /**
     * Scans the entities of every server level and discards those carrying the tag, so leftover
     * drops, chickens, rockets, bolts and TNT from any effect are cleared.
     */
    private static void removeEventEntities(MinecraftServer server) {
        for (ServerLevel level : server.m_129785_()) {
            for (Entity entity : level.m_8583_()) {
                if (entity.m_19880_().contains(EVENT_ENTITY_TAG)) {
                    entity.m_146870_();
                }
            }
        }
    }

    /**
     * Returns a uniform integer from -radius to radius inclusive; radius 8 gives nextInt(17) - 8,
     * so -8 to 8. radius must not be negative, because nextInt rejects a bound of zero or less.
     */
    private static int randomOffset(int radius) {
        return RANDOM.nextInt((radius * 2) + 1) - radius;
    }

    /**
     * A PrimedTnt subclass whose constructor passes null as the last parent argument and 50 to
     * m_32085_. On each tick, once m_32100_() is 2 or below, it discards itself and returns before
     * the parent's tick runs.
     */
    private static final class HarmlessTntEntity extends PrimedTnt {

        private HarmlessTntEntity(ServerLevel level, double x, double y, double z) {
            super(level, x, y, z, null);
            this.m_32085_(50);
        }

        @Override
        public void m_8119_() {
            if (this.m_32100_() <= 2) {
                this.m_146870_();
                return;
            }

            super.m_8119_();
        }
    }
}
