// Stand-in for Bukkit's EntitySpawnEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;

/**
 * Holds only a type and a cancel flag, with no entity, unlike Bukkit's event.
 */
public class EntitySpawnEvent {

    public EntityType type;
    public boolean cancelled;

    public EntityType getEntityType() {
        return type;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
