/*
 * Keeps an in-memory list of player names and kills those players again and again. The /autokiller
 * command, gated by the autokiller.use permission, adds or removes an online player's name and
 * kills an added player at once. A repeating task started in onEnable then kills every listed
 * player who is online and alive, so each respawn is followed by another death until the name is
 * removed.
 */
package me.dravolix.autokiller;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class Autokiller extends JavaPlugin {

    /**
     * Names come from getName() of an online player, so matching is by exact name; the contains
     * check before add keeps each name in the list at most once.
     */
    public ArrayList<String> killing = new ArrayList<>();

    @Override
    public void onEnable() {
        getCommand("autokiller").setExecutor(new CommandExecutor() {
            @Override
            public boolean onCommand(CommandSender commandSender, Command command, String label, String[] strings) {
                try {
                    if (!commandSender.hasPermission("autokiller.use")) {
                        commandSender.sendMessage(ChatColor.RED + "You don't have permissions to use this command!");
                        return false;
                    }
                    // With no arguments only the info message is sent.
                    if (strings.length == 0) {
                        commandSender.sendMessage(ChatColor.GOLD + "This is a plugin made by devname! Thanks for using it x");
                        return false;
                    }
                    if (strings[0].equalsIgnoreCase("add")) {
                        // strings[1] is read without a length check; for "/autokiller add" alone
                        // it throws, and the catch below returns false with no message.
                        Player add = Bukkit.getPlayer(strings[1]);
                        if (add != null) {
                            if (killing.contains(add.getName())) {
                                commandSender.sendMessage(ChatColor.RED + add.getName() + " is already on the killing list!");
                                return false;
                            }
                            killing.add(add.getName());
                            commandSender.sendMessage(ChatColor.GREEN + "The player was added to the list! Have fun");
                            // Killed now rather than waiting up to 2 ticks for the task's next
                            // run.
                            add.setHealth(0);
                            return false;
                        }
                        commandSender.sendMessage(ChatColor.RED + "This player is not online!");
                    }
                    if (strings[0].equalsIgnoreCase("remove")) {
                        Player player = Bukkit.getPlayer(strings[1]);
                        if (player != null) {
                            if (killing.contains(player.getName())) {
                                // Removing the name stops future kills, because the task reads
                                // this same list on each run.
                                killing.remove(player.getName());
                                commandSender.sendMessage(ChatColor.GREEN + "This player was removed from the list!");
                                return false;
                            }
                            commandSender.sendMessage(ChatColor.RED + "This player is not in the list!");
                            return false;
                        }
                        commandSender.sendMessage(ChatColor.RED + "This player is not online!");
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    return false;
                }
                return false;
            }
        });
        // Every 2 ticks, kill each listed player who is still alive
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread every 2 ticks, first 2 ticks after enable; the isDead
                // check skips a listed player who is already dead.
                for (Player p : Bukkit.getOnlinePlayers()) {
                    if (killing.contains(p.getName()) && !p.isDead()) {
                        p.setHealth(0);
                    }
                }
            }
        }, 2, 2);
    }
}
