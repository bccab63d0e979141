// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Unlike Bukkit, onCommand is abstract here and getServer returns a new object on each call.
 */
public abstract class JavaPlugin {

    public File dataFolder;
    public final Map<String, Command> commands = new HashMap<>();

    public abstract void onEnable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    public File getDataFolder() {
        return dataFolder;
    }

    public Bukkit getServer() {
        return new Bukkit();
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }
}
