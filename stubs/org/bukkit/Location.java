// Bukkit stand-in.
package org.bukkit;

import org.bukkit.util.*;

public class Location {
	public World world;
	public double x, y, z;
	public float yaw, pitch;
	public Location(World world, double x, double y, double z, float yaw, float pitch) { this.world = world; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch; }
	public World getWorld() { return world; }
	public int getBlockX() { return (int) Math.floor(x); }
	public int getBlockY() { return (int) Math.floor(y); }
	public int getBlockZ() { return (int) Math.floor(z); }
	public Location clone() { return new Location(world, x, y, z, yaw, pitch); }
	public Location add(double x, double y, double z) { this.x += x; this.y += y; this.z += z; return this; }
	public Vector getDirection() {
		double yaw = Math.toRadians(this.yaw), pitch = Math.toRadians(this.pitch);
		return new Vector(-Math.cos(pitch) * Math.sin(yaw), -Math.sin(pitch), Math.cos(pitch) * Math.cos(yaw));
	}
}
