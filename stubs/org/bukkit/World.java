// Bukkit stand-in.
package org.bukkit;

import org.bukkit.entity.*;

public class World {
	public Location spawn = new Location(this, 0, 64, 0, 0, 0);
	public Location getSpawnLocation() { return spawn.clone(); }
	public void setSpawnLocation(int x, int y, int z) { spawn = new Location(this, x, y, z, 0, 0); }
	/**
	 * Ignores the type and always spawns a Pig, unlike Bukkit.
	 */
	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = new Pig();
		entity.location = location;
		return entity;
	}
}
