// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.*;
import org.bukkit.event.*;

public class EntityDamageEvent extends Event {
	Entity entity;
	public EntityDamageEvent(Entity entity) { this.entity = entity; }
	public Entity getEntity() { return entity; }
}
