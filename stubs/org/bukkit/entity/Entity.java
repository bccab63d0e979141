// Stand-in for Bukkit's Entity, with a class for each type.
package org.bukkit.entity;

import org.bukkit.Bukkit;

public class Entity {

    public void remove() {
        Bukkit.getWorlds().get(0).entities.remove(this);
    }

    public static class Zombie extends Entity {}

    public static class Creeper extends Entity {}

    public static class Cow extends Entity {}
}
