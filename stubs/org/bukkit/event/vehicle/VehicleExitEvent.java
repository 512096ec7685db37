// Bukkit stand-in.
package org.bukkit.event.vehicle;

import org.bukkit.entity.*;
import org.bukkit.event.*;

public class VehicleExitEvent extends Event {
	Entity vehicle;
	public VehicleExitEvent(Entity vehicle) { this.vehicle = vehicle; }
	public Entity getVehicle() { return vehicle; }
}
