// Stands in for Bukkit and the server that loads the plug-in.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    private static final Map<String, PluginCommand> commands = new HashMap<>();
    private static final Map<String, Player> players = new HashMap<>();
    private static final List<Runnable> tasks = new ArrayList<>();
    private static final Player console = new Sender("CONSOLE");

    public static void main(String[] args) throws Exception {
        load();
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(Bukkit::console);
    }

    public static void load() throws Exception {
        Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, keys) -> commands.put(name, new PluginCommand(keys.get("usage"))));
        ((JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance()).onEnable();
    }

    // Runs one line, then one period of the repeating tasks.
    public static void console(String line) {
        String[] words = line.split(" ");
        if (words[0].equals("quit")) {
            players.remove(words[1]);
        } else if (words[0].equals("spawn")) {
            players.computeIfAbsent(words[1], Sender::new).setHealth(20);
        } else {
            int at = words[0].equals("as") ? 2 : 0;
            Player sender = at == 2 ? getPlayer(words[1]) : console;
            getPluginCommand(words[at]).execute(sender, words[at], Arrays.copyOfRange(words, at + 1, words.length));
        }
        tasks.forEach(Runnable::run);
    }

    public static Player getPlayer(String name) {
        // Exact, case-sensitive lookup only; Bukkit's getPlayer also matches a name prefix,
        // ignoring case.
        return players.get(name);
    }

    public static Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public static PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public static BukkitScheduler getScheduler() {
        // Delay and period are ignored: each task runs once after every console line rather than
        // on server ticks, and the returned id is just the task count.
        return (plugin, task, delay, period) -> {
            tasks.add(task);
            return tasks.size();
        };
    }

    // A player; only the console has permissions.
    private static final class Sender implements Player {
        private final String name;
        private boolean dead;

        Sender(String name) {
            this.name = name;
        }

        public void sendMessage(String message) {
            System.out.println(name + " < " + message);
        }

        public boolean hasPermission(String permission) {
            return this == console;
        }

        public String getName() {
            return name;
        }

        public boolean isDead() {
            return dead;
        }

        public void setHealth(double health) {
            dead = health <= 0;
            System.out.println(name + (dead ? " died" : " is alive"));
        }
    }
}
