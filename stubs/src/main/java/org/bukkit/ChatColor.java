// Stands in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
    GOLD, GREEN, RED;

    @Override
    public String toString() {
        return "\u00a7" + "6ac".charAt(ordinal());
    }
}
