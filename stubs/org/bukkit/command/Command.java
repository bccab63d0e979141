// Stand-in for Bukkit's Command.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Bukkit, where setExecutor belongs to PluginCommand and takes a CommandExecutor.
 */
public class Command {

    private final String name;
    public JavaPlugin executor;
    public TabCompleter completer;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setExecutor(JavaPlugin executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }
}
