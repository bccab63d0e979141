/*
 * Bukkit plugin that keeps a set of disabled entity type names, saved one per line in
 * blacklist.txt in the plugin folder, and cancels spawn events whose type name is in that set. One
 * command handler serves both commands: disable adds the type, saves the file and removes existing
 * entities of that class in every loaded world, while enable removes the type and saves. Tab
 * completion offers matching entity type names. The set is loaded in onEnable before the listener
 * and commands are registered, so the first events and commands already see the saved entries.
 */
package org.norsarix.cauthonmobdisable;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class CauthonMobDisable extends JavaPlugin implements Listener, TabCompleter {

    /**
     * Holds EntityType name() values; it is replaced on load, changed by the commands and read by
     * both spawn handlers.
     */
    private Set<String> blacklistedMobs = new HashSet<>();
    private File blacklistFile;

    @Override
    public void onEnable() {
        // Create plugin directory if it doesn't exist
        File dataFolder = getDataFolder();
        if (!dataFolder.exists()) {
            dataFolder.mkdirs();
        }

        // Load blacklist
        blacklistFile = new File(dataFolder, "blacklist.txt");
        loadBlacklist();

        // Register event listener
        getServer().getPluginManager().registerEvents(this, this);

        // Register commands
        getCommand("cauthonmobdisable").setExecutor(this);
        getCommand("cauthonmobdisable").setTabCompleter(this);
        getCommand("cauthonmobenable").setExecutor(this);
        getCommand("cauthonmobenable").setTabCompleter(this);
    }

    /**
     * A missing file keeps the empty set, and a failed read is only printed and keeps the current
     * set; duplicate lines merge into one entry.
     */
    private void loadBlacklist() {
        if (blacklistFile.exists()) {
            try {
                blacklistedMobs = new HashSet<>(Files.readAllLines(blacklistFile.toPath()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rewrites the whole file from the set; a write failure is only printed, so the change stays
     * in memory but is lost on the next load.
     */
    private void saveBlacklist() {
        try {
            Files.write(blacklistFile.toPath(), blacklistedMobs);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Exactly one argument is accepted, so "/cauthonmobdisable zombie extra" gets the usage
        // text and false.
        if (args.length != 1) {
            sender.sendMessage("Usage: /" + label + " [MobName]");
            return false;
        }

        // Entries are stored as EntityType name(), what the spawn handlers compare against.
        String mobName = args[0].toUpperCase();
        EntityType entityType = EntityType.fromName(mobName);

        if (entityType == null) {
            sender.sendMessage("Invalid mob name: " + mobName);
            return false;
        }

        // Chooses the branch by the registered command name, not by the typed label, so an alias
        // picks the same branch.
        if (command.getName().equalsIgnoreCase("cauthonmobdisable")) {
            // Disable mob
            blacklistedMobs.add(entityType.name());
            saveBlacklist();
            killExistingMobs(entityType);
            sender.sendMessage(mobName + " has been disabled.");
        } else if (command.getName().equalsIgnoreCase("cauthonmobenable")) {
            // Enable mob
            blacklistedMobs.remove(entityType.name());
            saveBlacklist();
            sender.sendMessage(mobName + " has been enabled.");
        }

        return true;
    }

    private void killExistingMobs(EntityType entityType) {
        // getEntitiesByClass also matches subclasses of the type's entity class in each world.
        Bukkit.getWorlds().forEach(world -> world.getEntitiesByClass(entityType.getEntityClass()).forEach(Entity::remove));
    }

    @EventHandler
    public void onCreatureSpawn(CreatureSpawnEvent event) {
        if (blacklistedMobs.contains(event.getEntityType().name())) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onEntitySpawn(EntitySpawnEvent event) {
        if (blacklistedMobs.contains(event.getEntityType().name())) {
            event.setCancelled(true);
        }
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Only the first argument is completed, with a case-insensitive prefix match, so "zo"
        // yields ZOMBIE among others.
        if (args.length == 1) {
            return Arrays.stream(EntityType.values())
                    .map(EntityType::name)
                    .filter(name -> name.toLowerCase().startsWith(args[0].toLowerCase()))
                    .collect(Collectors.toList());
        }
        return Collections.emptyList();
    }
}
