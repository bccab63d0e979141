// Stand-in for the Bukkit server and its console.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

    private static final World WORLD = new World();
    private static final List<Listener> LISTENERS = new ArrayList<>();
    private static JavaPlugin plugin;

    public static class World {
        public final List<Entity> entities = new ArrayList<>();

        public List<Entity> getEntitiesByClass(Class<? extends Entity> type) {
            return entities.stream().filter(type::isInstance).toList();
        }
    }

    public static List<World> getWorlds() {
        return List.of(WORLD);
    }

    /**
     * Returns this stub object, unlike Bukkit's static method, which returns a PluginManager.
     */
    public Bukkit getPluginManager() {
        return this;
    }

    /**
     * The owner plugin is ignored here, unlike Bukkit.
     */
    public void registerEvents(Listener listener, JavaPlugin owner) {
        LISTENERS.add(listener);
    }

    public static void start(File pluginsFolder) throws Exception {
        WORLD.entities.clear();
        LISTENERS.clear();
        Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            plugin.commands.put((String) name, new Command((String) name));
        }
        plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
        plugin.onEnable();
    }

    public static void dispatch(CommandSender sender, String line) throws Exception {
        String[] words = line.trim().split(" +");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        Command command = plugin.getCommand(words[0]);
        if (words[0].equals("summon")) {
            CreatureSpawnEvent event = new CreatureSpawnEvent();
            event.type = EntityType.fromName(args[0]);
            for (Listener listener : LISTENERS) {
                for (Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(listener, event);
                    }
                }
            }
            if (!event.cancelled) {
                WORLD.entities.add(event.type.getEntityClass().getDeclaredConstructor().newInstance());
            }
            sender.sendMessage(event.cancelled ? "Unable to summon" : "Summoned");
        } else if (line.endsWith("\t")) {
            sender.sendMessage(command.completer.onTabComplete(sender, command, words[0], args).toString());
        } else {
            command.executor.onCommand(sender, command, words[0], args);
        }
    }

    public static void main(String[] args) throws Exception {
        start(new File("plugins"));
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            dispatch(System.out::println, input.nextLine());
        }
    }
}
