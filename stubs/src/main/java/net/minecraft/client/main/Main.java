// Stand-in for the game's Main: loads the mods as Forge does, starts an integrated server and the client, then plays typed lines.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class Main {
    private static boolean modsLoaded;

    public final MinecraftServer server;
    public final Minecraft client = new Minecraft();
    public List<String> drawn = List.of();
    private final PrintStream out;
    private final Map<String, Object> shown = new HashMap<>();
    private Screen shownScreen;

    /**
     * The mods load once, as in the game; each Main then starts a new server, whose players join
     * at its spawn, none of them an operator. The first is at this client's keyboard.
     */
    public Main(PrintStream out, String... players) {
        this.out = out;
        loadMods();
        server = new MinecraftServer();
        for (String name : players) {
            ServerPlayer player = new ServerPlayer(server, name);
            player.m_6027_(0.5D, 64.0D, 0.5D);
            server.m_6846_().m_11314_().add(player);
        }
        client.connection = server.m_6846_().m_11314_().get(0);
        client.f_91074_ = new LocalPlayer();
        report();
    }

    /**
     * Reads command lines from standard input, one at a time, where the game's Main parses launch
     * options and opens the game window.
     */
    public static void main(String[] args) throws IOException {
        if (args.length == 0) {
            System.out.println("Give the players' names as arguments; the first plays at this client.");
            return;
        }
        Main game = new Main(System.out, args);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            System.out.println("> " + line);
            try {
                game.run(line);
            } catch (IllegalArgumentException refused) {
                System.out.println(refused.getMessage());
            }
        }
    }

    /**
     * Constructs each @Mod class found beside META-INF/mods.toml, registers each client-side
     * EventBusSubscriber on its bus, then fires the registry event on the mod bus.
     */
    private static void loadMods() {
        if (modsLoaded) {
            return;
        }
        modsLoaded = true;
        IEventBus modBus = new IEventBus();
        FMLJavaModLoadingContext.get().modEventBus = modBus;
        try {
            Path root = Path.of(Main.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
            List<Path> classFiles;
            try (Stream<Path> files = Files.walk(root)) {
                classFiles = files.filter(file -> file.toString().endsWith(".class")).toList();
            }
            for (Path file : classFiles) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, Main.class.getClassLoader());
                if (type.isAnnotationPresent(Mod.class)) {
                    // Uses the no-argument constructor and reads nothing from mods.toml beyond
                    // locating it, where Forge reads the mod list from that file.
                    type.getConstructor().newInstance();
                }
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
        } catch (IOException | URISyntaxException | ReflectiveOperationException exception) {
            throw new IllegalStateException("The mods could not be loaded", exception);
        }
        // Posts a single RegisterEvent, where Forge posts one for each registry.
        modBus.post(new RegisterEvent());
    }

    /**
     * One typed line: /COMMAND, op NAME, deop NAME, type TEXT, click LABEL or tick N.
     */
    public void run(String line) {
        String[] words = line.split(" ", 2);
        String argument = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "op" -> player(argument).permissionLevel = 4;
            case "deop" -> player(argument).permissionLevel = 0;
            case "type" -> {
                if (client.screen == null || !(client.screen.focused instanceof EditBox box)) {
                    throw new IllegalArgumentException("No box to type into.");
                }
                box.insertText(argument);
            }
            case "click" -> button(argument).onPress();
            case "tick" -> {
                for (int tick = Integer.parseInt(argument); tick > 0; tick--) {
                    // A pause screen stops the integrated server, not the client.
                    if (client.screen == null || !client.screen.m_7043_()) {
                        server.tick();
                    }
                    client.tick();
                }
            }
            default -> {
                if (!line.startsWith("/")) {
                    throw new IllegalArgumentException("Unknown line: " + line);
                }
                try {
                    server.commands.execute(line.substring(1), new CommandSourceStack(client.connection));
                } catch (CommandSyntaxException refused) {
                    client.connection.m_213846_(Component.m_237113_("§c" + refused.getMessage()));
                }
            }
        }
        report();
    }

    private ServerPlayer player(String name) {
        return server.m_6846_().m_11314_().stream().filter(player -> player.name.equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No player " + name));
    }

    private Button button(String label) {
        return widgets().stream()
                .filter(widget -> widget instanceof Button && widget.message.getString().equals(label))
                .map(Button.class::cast).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No button " + label));
    }

    private List<AbstractWidget> widgets() {
        return client.screen == null ? List.of() : client.screen.widgets;
    }

    /**
     * Prints what changed since the last line: chat, sounds, the screen, levels and players.
     */
    private void report() {
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            printNew(player.name + " chat", player.chat);
            printNew(player.name + " hears", player.heard);
            printChanged(player.name, String.format("in %s at %.2f %.2f %.2f facing %.1f/%.1f motion %.2f %.2f %.2f"
                    + " health %.1f food %d saturation %.1f", player.level.name, player.x, player.y, player.z,
                    player.yRot, player.xRot, player.m_20184_().f_82479_, player.m_20184_().f_82480_,
                    player.m_20184_().f_82481_, player.health, player.foodData.foodLevel, player.foodData.saturation));
        }
        printNew("client chat", client.f_91074_.chat);
        printNew("client sound", client.m_91106_().log);
        for (ServerLevel level : server.m_129785_()) {
            Map<String, Integer> types = new TreeMap<>();
            Map<String, Integer> tags = new TreeMap<>();
            for (Entity entity : level.entities) {
                types.merge(entity.getClass().getSimpleName(), 1, Integer::sum);
                entity.m_19880_().forEach(tag -> tags.merge(tag, 1, Integer::sum));
            }
            printChanged(level.name, "entities " + types + " tagged " + tags + " explosions " + level.explosions);
        }
        Screen screen = client.screen;
        List<String> before = screen == shownScreen ? drawn : List.of();
        if (screen != shownScreen) {
            out.println(screen == null ? "screen closed" : "screen opened: " + screen.title.getString());
            shownScreen = screen;
            widgets().forEach(widget -> out.printf("  widget %s \"%s\" at %d,%d size %dx%d%n",
                    widget.getClass().getSimpleName(), widget.message.getString(), widget.x, widget.y, widget.width, widget.height));
        }
        GuiGraphics graphics = new GuiGraphics();
        if (screen != null) {
            screen.m_88315_(graphics, 0, 0, 0.0F);
        }
        drawn = graphics.drawn;
        drawn.stream().filter(line -> !before.contains(line)).forEach(line -> out.println("  drew " + line));
    }

    private void printNew(String what, List<?> lines) {
        int printed = (Integer) shown.getOrDefault(what, 0);
        lines.subList(printed, lines.size()).forEach(line -> out.println(what + ": " + line));
        shown.put(what, lines.size());
    }

    private void printChanged(String what, String now) {
        if (!now.equals(shown.put(what, now))) {
            out.println(what + ": " + now);
        }
    }
}
