/*
 * Drives the admin-abuse mod end to end through Main: each test builds a new game with six
 * players, types lines through game.run as the player at the keyboard would, and then checks chat,
 * sounds, entities, positions and what the panel drew. Main loads the mods only once per JVM, so
 * the mod's event and playlist state is static and carries from one test to the next, which is why
 * stopEvent ends it after each test. openPanel is the usual first step: it makes Alice an operator
 * and runs the command that opens her panel. The nested classes group the tests by feature:
 * command and panel, the event, the animations and the music.
 */
package fr.galvarix.adminabuse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.galvarix.adminabuse.client.AdminAbuseScreen;
import fr.galvarix.adminabuse.manager.AbuseEventManager;
import fr.galvarix.adminabuse.network.AbuseActionPacket;
import fr.galvarix.adminabuse.network.ModNetwork;
import fr.galvarix.adminabuse.registry.ModSounds;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Boots the mod in the stand-in game and plays it as Alice, at the client, with five more
 * players on the server. Every player starts at 0.5 64 0.5, so the admin's block is 0 64 0.
 */
class AdminAbuseTest {
    /**
     * assertAround expects this tag on every entity an action spawns.
     */
    private static final String TAG = "adminabuse_event_entity";
    /**
     * Every broadcast line starts with this prefix; lootFallsFromTheSky cuts it off by its length
     * to compare the bare message.
     */
    private static final String HEADER = "✦ ADMIN ABUSE ✦ ";

    private Main game;
    private ServerLevel overworld;
    private ServerLevel nether;
    private ServerPlayer alice;
    private ServerPlayer bob;
    private ServerPlayer sixth;

    @BeforeEach
    void start() {
        // Output goes to a null stream, so the report Main prints after each line is thrown away.
        // Main adds players in argument order, and the indexes below rely on that: 0 is Alice, 1
        // is Bob and 5 is Fay.
        game = new Main(new PrintStream(OutputStream.nullOutputStream()), "Alice", "Bob", "Cleo", "Dan", "Eve", "Fay");
        // The first two levels are taken as the overworld and the nether, which relies on the
        // order the server lists them in.
        Iterator<ServerLevel> levels = game.server.m_129785_().iterator();
        overworld = levels.next();
        nether = levels.next();
        List<ServerPlayer> players = game.server.m_6846_().m_11314_();
        alice = players.get(0);
        bob = players.get(1);
        sixth = players.get(5);
    }

    /**
     * The event and the playlist are the mod's static state: end them as an admin would.
     */
    @AfterEach
    void stopEvent() {
        AbuseEventManager.stopEvent(game.server);
    }

    @Test
    void loadingQueuesTheThreeSoundsAndResolvesThemOnTheRegistryEvent() {
        // The key set holds exactly the three tracks only once loadMods has posted the registry
        // event.
        assertEquals(Set.of("adminabuse:music_1", "adminabuse:music_2", "adminabuse:music_3"), ForgeRegistries.SOUND_EVENTS.keySet());
        assertEquals("adminabuse:music_3", ModSounds.MUSIC_3.get().toString());
    }

    @Nested
    class CommandAndPanel {
        @Test
        void onlyAnOperatorOpensThePanelAndOnlyOnItsOwnClient() throws Exception {
            // Alice is not an operator yet, so the dispatcher refuses the command as unknown, and
            // Main turns that exception into a red chat line for her.
            game.run("/adminabuse");
            assertNull(game.client.screen);
            assertTrue(lastLine(alice).startsWith("§cUnknown or incomplete command"));

            game.run("op Bob");
            // Bob passes the requirement, but the client is connected as Alice, so no screen opens
            // on it.
            game.server.commands.execute("adminabuse", new CommandSourceStack(bob));
            assertNull(game.client.screen);

            openPanel();
            assertInstanceOf(AdminAbuseScreen.class, game.client.screen);
        }

        @Test
        void thePanelIsCentredCapsTheBoxAndCloses() {
            openPanel();
            // The panel is 450 by 390 in an 800 by 600 window, so its left edge is (800 - 450) / 2
            // = 175 and its top is (600 - 390) / 2 = 105. The second fill is a 2-pixel strip on
            // its right edge.
            assertTrue(game.drawn.contains("fill 175,105 to 625,495 #E0101010"));
            assertTrue(game.drawn.contains("fill 623,105 to 625,495 #FFFFAA00"));
            assertTrue(game.drawn.contains("text \"§6§lADMIN ABUSE CONTROL\" centred on 400,117 #FFFFFF"));
            assertEquals(15, game.client.screen.widgets.size());

            // Of the 170 characters typed into the focused box, only the first 160 are kept,
            // because setting the value cuts it at the box's maximum length.
            game.run("type " + "x".repeat(170));
            assertEquals(160, ((EditBox) game.client.screen.focused).m_94155_().length());

            game.run("click Fermer");
            assertNull(game.client.screen);
        }

        @Test
        void anAnnouncementIsTrimmedAndBroadcastWithTheNotifySound() {
            openPanel();
            // Main splits at the first space only, so the text arrives as two spaces, the words,
            // then two spaces, and the broadcast shows it trimmed.
            game.run("type   Bonjour à tous  ");
            game.run("click Envoyer");

            // Each of the six players, Alice included, gets the line and exactly one sound.
            for (ServerPlayer player : game.server.m_6846_().m_11314_()) {
                assertTrue(player.chat.contains(HEADER + "Bonjour à tous"));
                assertEquals(List.of(SoundEvents.f_11871_), player.heard);
            }
            assertEquals("§aAnnonce envoyée.", lastLine(alice));
            // The box is emptied after a successful send.
            assertEquals("", ((EditBox) game.client.screen.focused).m_94155_());
        }

        @Test
        void aBlankAnnouncementIsRefusedByTheScreenAndByTheServer() {
            openPanel();
            // With the box empty, the screen draws a warning instead of sending.
            game.run("click Envoyer");
            assertTrue(game.drawn.stream().anyMatch(line -> line.contains("Écris d'abord un message !")));

            // Sending the packet straight through the channel skips the screen's check, so this
            // shows that the server also refuses a blank text and broadcasts nothing.
            ModNetwork.CHANNEL.sendToServer(new AbuseActionPacket(AbuseActionPacket.Action.CUSTOM_ANNOUNCEMENT, "   "));
            assertEquals("§cÉcris un message avant de l'envoyer.", lastLine(alice));
            assertEquals(List.of(), bob.chat);
        }

        @Test
        void theAnnouncementCrossesTheChannelUpTo160Characters() {
            // No panel is opened here; Alice only needs operator rights for the server to act on
            // the packet.
            game.run("op Alice");
            // 160 characters of é, which is 320 bytes in UTF-8, is the longest text the channel
            // carries; one more character makes the send throw.
            String longest = "é".repeat(160);
            ModNetwork.CHANNEL.sendToServer(new AbuseActionPacket(AbuseActionPacket.Action.CUSTOM_ANNOUNCEMENT, longest));
            assertEquals(List.of(HEADER + longest), bob.chat);

            assertThrows(RuntimeException.class, () -> ModNetwork.CHANNEL.sendToServer(
                    new AbuseActionPacket(AbuseActionPacket.Action.CUSTOM_ANNOUNCEMENT, longest + "x")));
            // Bob still has only the first announcement.
            assertEquals(1, bob.chat.size());
        }

        @Test
        void anActionFromAPlayerNoLongerOperatorIsRefused() {
            openPanel();
            // Rights are taken away after the panel is already open, so the refusal of the click
            // comes from the action's own check, not from the command.
            game.run("deop Alice");
            game.run("click Pluie de TNT visuelle");
            assertEquals("§cVous n'avez pas la permission.", lastLine(alice));
            assertEquals(List.of(), overworld.entities);
            assertEquals(List.of(), bob.chat);
        }
    }

    @Nested
    class Event {
        @Test
        void startingBringsEveryoneToTheArenaKeepingFacingAndResetsThem() {
            // Alice starts in the nether facing 90/10, moving, falling, hurt, hungry, poisoned and
            // burning, so that each reset can be seen.
            alice.m_8999_(nether, 5.0D, 80.0D, 5.0D, 90.0F, 10.0F);
            alice.m_20334_(1.0D, 2.0D, 3.0D);
            alice.f_19789_ = 7.0F;
            alice.health = 3.0F;
            alice.foodData.foodLevel = 2;
            alice.effects.add("poison");
            alice.remainingFireTicks = 100;
            openPanel();
            game.run("click Commencer l'événement");

            for (ServerPlayer player : game.server.m_6846_().m_11314_()) {
                // Every player ends in the overworld at the same arena point, whatever level they
                // started in.
                assertEquals(List.of(overworld, -1029.5D, 69.0D, 1458.5D), List.of(player.level, player.x, player.y, player.z));
            }
            // Her yaw and pitch are kept, while her motion and fall distance go to zero and her
            // health, food, saturation, effects and fire are reset.
            assertEquals(List.of(90.0F, 10.0F), List.of(alice.yRot, alice.xRot));
            assertEquals(List.of(0.0D, 0.0D, 0.0D, 0.0F), List.of(alice.m_20184_().f_82479_, alice.m_20184_().f_82480_, alice.m_20184_().f_82481_, alice.f_19789_));
            assertEquals(List.of(20.0F, 20, 20.0F, List.of(), 0), List.of(alice.health, alice.foodData.foodLevel, alice.foodData.saturation, alice.effects, alice.remainingFireTicks));
        }

        @Test
        void aSecondStartOnlyAnnounces() {
            openPanel();
            game.run("click Commencer l'événement");
            // Moving Alice off the arena shows whether the second click teleports her again.
            alice.m_6027_(1.0D, 64.0D, 1.0D);
            game.run("click Commencer l'événement");
            assertEquals(HEADER + "Le chaos est déjà en cours...", lastLine(bob));
            // She is still at x 1, so the repeat only announced.
            assertEquals(1.0D, alice.x);
        }

        @Test
        void stoppingSilencesRemovesOnlyTaggedEntitiesEverywhereAndLaysPlayersOutAtSpawn() {
            openPanel();
            game.run("click Lancer la playlist");
            // The first rain lands around Alice in the overworld and the second in the nether
            // after she moves there, so stopping has to clear tagged entities in both levels.
            game.run("click Pluie de poulets");
            alice.m_8999_(nether, 0.5D, 64.0D, 0.5D, 45.0F, 20.0F);
            game.run("click Pluie de poulets");
            // This chicken is added directly and carries no tag, so stopping must leave it in
            // place.
            Chicken wild = new Chicken(overworld);
            overworld.m_7967_(wild);

            game.run("click Arrêter l'événement");
            assertEquals(List.of(), playing());
            assertEquals(List.of(wild), overworld.entities);
            assertEquals(List.of(), nether.entities);
            // Alice lands at spawn facing 0/0, Bob 1.5 blocks from her along x and the sixth
            // player 1.5 blocks along z, so the players are spread out rather than stacked.
            assertEquals(List.of(overworld, -543.5D, 76.0D, 766.5D, 0.0F, 0.0F), List.of(alice.level, alice.x, alice.y, alice.z, alice.yRot, alice.xRot));
            assertEquals(List.of(-542.0D, 766.5D), List.of(bob.x, bob.z));
            assertEquals(List.of(-543.5D, 768.0D), List.of(sixth.x, sixth.z));
            assertEquals(HEADER + "Le chaos est terminé. Retour à la réalité...", lastLine(bob));
        }
    }

    @Nested
    class Animations {
        @Test
        void harmlessTntRainsAroundTheAdminAndVanishesBeforeItCanExplode() {
            openPanel();
            game.run("click Pluie de TNT visuelle");
            List<PrimedTnt> tnt = spawned(overworld, PrimedTnt.class);
            assertEquals(12, tnt.size());
            assertAround(tnt, 8, 76, 83);

            // After 48 ticks all 12 TNT are still there; the 49th tick removes them while the
            // explosion count stays 0, so they are gone before they can explode.
            game.run("tick 48");
            assertEquals(12, overworld.entities.size());
            game.run("tick 1");
            assertEquals(List.of(), overworld.entities);
            assertEquals(0, overworld.explosions);
        }

        @Test
        void invulnerableChickensRain() {
            openPanel();
            game.run("click Pluie de poulets");
            List<Chicken> chickens = spawned(overworld, Chicken.class);
            assertEquals(15, chickens.size());
            assertAround(chickens, 10, 79, 86);
            assertTrue(chickens.stream().allMatch(chicken -> chicken.invulnerable));
        }

        @Test
        void fireworksRiseAroundTheAdmin() {
            openPanel();
            game.run("click Feux d'artifice");
            List<FireworkRocketEntity> rockets = spawned(overworld, FireworkRocketEntity.class);
            assertEquals(14, rockets.size());
            assertAround(rockets, 10, 65, 65);
        }

        @Test
        void lightningIsVisualOnlyAtTheAdminsHeight() {
            openPanel();
            game.run("click Orage visuel");
            List<LightningBolt> bolts = spawned(overworld, LightningBolt.class);
            assertEquals(10, bolts.size());
            assertAround(bolts, 12, 64, 64);
            // A height range of 64 to 64 puts every bolt at the admin's own y.
            assertTrue(bolts.stream().allMatch(bolt -> bolt.visualOnly));
        }

        @Test
        void launchingReplacesOnlyVerticalMotion() {
            // Before the launch, Bob is moving sideways and downward and has some fall distance.
            bob.m_20334_(0.3D, -0.5D, 0.2D);
            bob.f_19789_ = 4.0F;
            openPanel();
            game.run("click Propulser les joueurs");
            // The horizontal motion of 0.3 and 0.2 survives, the vertical -0.5 becomes 1.4, the
            // fall distance is reset to 0 and f_19864_ is set true.
            assertEquals(List.of(0.3D, 1.4D, 0.2D, 0.0F, true), List.of(bob.m_20184_().f_82479_, bob.m_20184_().f_82480_, bob.m_20184_().f_82481_, bob.f_19789_, bob.f_19864_));
        }

        @Test
        void lootFallsFromTheSky() {
            openPanel();
            game.run("click Loots tout pourris");
            // Each button adds to the same level: 13 items, then 6 more for 19, then 5 or 6 more
            // for 24 or 25.
            assertEquals(13, spawned(overworld, ItemEntity.class).size());
            assertTrue(List.of("Le ciel vient de vider ses poches... et ce n'est pas glorieux.",
                    "Une livraison extrêmement douteuse est en approche...",
                    "Quelqu'un a commandé un colis sans aucune valeur ?",
                    "La fortune sourit... mais clairement pas aujourd'hui.").contains(lastLine(bob).substring(HEADER.length())));
            game.run("click Loot léger");
            assertEquals(19, spawned(overworld, ItemEntity.class).size());
            game.run("click Loot rare");
            List<ItemEntity> items = spawned(overworld, ItemEntity.class);
            assertTrue(items.size() == 24 || items.size() == 25);
            assertAround(items, 5, 72, 76);
            // Every item in the level, whichever button spawned it, has an upward motion of 0.12.
            assertTrue(items.stream().allMatch(item -> item.m_20184_().f_82480_ == 0.12D));
        }
    }

    @Nested
    class Music {
        @Test
        void thePlaylistPlaysItsThreeTracksInOrderThenEnds() {
            openPanel();
            game.run("click Lancer la playlist");
            assertEquals(HEADER + "Montez le son... le chaos a désormais sa propre bande-son !", lastLine(bob));
            assertEquals(List.of("adminabuse:music_1"), playing());
            game.run("tick 100");
            assertEquals(List.of("adminabuse:music_2"), playing());
            game.run("tick 100");
            assertEquals(List.of("adminabuse:music_3"), playing());
            game.run("tick 100");
            assertEquals(List.of(), playing());
            // The end notice goes to the client's own player chat, not to a server player.
            assertEquals("§ePlaylist terminée.", game.client.f_91074_.chat.get(game.client.f_91074_.chat.size() - 1));
        }

        @Test
        void restartingBeginsAgainWithoutOverlapAndStoppingSilences() {
            openPanel();
            game.run("click Lancer la playlist");
            game.run("tick 100");
            // Restarting during track 2 goes back to track 1, with only that one playing.
            game.run("click Lancer la playlist");
            assertEquals(List.of("adminabuse:music_1"), playing());

            game.run("click Arrêter la musique");
            assertEquals(List.of(), playing());
            assertEquals(HEADER + "La musique s'arrête brusquement... le silence revient.", lastLine(bob));
            // 200 more ticks show that no later track starts after a stop.
            game.run("tick 200");
            assertEquals(List.of(), playing());
        }
    }

    private void openPanel() {
        // op Alice has to come first, because the dispatcher refuses the command to a
        // non-operator.
        game.run("op Alice");
        game.run("/adminabuse");
    }

    private static String lastLine(ServerPlayer player) {
        // Throws if the player has no chat line yet.
        return player.chat.get(player.chat.size() - 1);
    }

    private <T extends Entity> List<T> spawned(ServerLevel level, Class<T> type) {
        // Any instance of the class is kept, so subclasses count too.
        return level.entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * Spread within the radius around the admin's block centre, between the heights, and tagged.
     */
    private static void assertAround(List<? extends Entity> entities, double radius, double lowest, double highest) {
        for (Entity entity : entities) {
            // The spread is checked on each axis separately, which makes a square around 0.5, 0.5;
            // a corner point at a distance of radius × √2 still passes.
            assertTrue(Math.abs(entity.x - 0.5D) <= radius && Math.abs(entity.z - 0.5D) <= radius, "spread");
            assertTrue(entity.y >= lowest && entity.y <= highest, "height " + entity.y);
            assertTrue(entity.m_19880_().contains(TAG), "tagged");
        }
    }

    private List<String> playing() {
        // Returns the names of the sounds in the client's playing map, in that map's iteration
        // order.
        return game.client.m_91106_().playing.keySet().stream().map(Object::toString).toList();
    }
}
