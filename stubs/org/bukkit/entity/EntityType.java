// Stand-in for Bukkit's EntityType.
package org.bukkit.entity;

import java.util.Arrays;

/**
 * Only three entity types exist here, each with its own stub class, unlike Bukkit's full set.
 */
public enum EntityType {
    ZOMBIE, CREEPER, COW;

    public Class<? extends Entity> getEntityClass() {
        return switch (this) {
            case ZOMBIE -> Entity.Zombie.class;
            case CREEPER -> Entity.Creeper.class;
            case COW -> Entity.Cow.class;
        };
    }

    public static EntityType fromName(String name) {
        return Arrays.stream(values()).filter(type -> type.name().equalsIgnoreCase(name)).findFirst().orElse(null);
    }
}
