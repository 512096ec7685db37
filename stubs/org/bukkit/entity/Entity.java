// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.util.*;

public class Entity {
	public Location location;
	public Vector velocity;
	public Entity passenger, vehicle;
	public boolean onGround = true, dead;
	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.world; }
	public void teleport(Location location) { this.location = location; }
	public boolean isOnGround() { return onGround; }
	public void setVelocity(Vector velocity) { this.velocity = velocity; }
	public Entity getPassenger() { return passenger; }
	public boolean isInsideVehicle() { return vehicle != null; }
	public Entity getVehicle() { return vehicle; }
	public void setPassenger(Entity passenger) { this.passenger = passenger; passenger.vehicle = this; }
	public void remove() {
		dead = true;
		if (passenger != null)
			passenger.vehicle = null;
		passenger = null;
	}
}
