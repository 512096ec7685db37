/*
 * Cancels every weather change event, so weather in any world never starts or stops.
 */
package Fatal.hub;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class NoRain implements Listener {
	@EventHandler
	public void RainStart(final WeatherChangeEvent event) {
		event.setCancelled(true);
	}
}
