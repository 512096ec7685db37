/*
 * Exercises the hub plugin on the stub server. Each test gets a fresh server in a temporary
 * folder, a preset config.yml, one player who joined before the plugin loads and two who join
 * after, one of them an operator. Tests fire events directly and assert on plain fields that the
 * stubs record, such as messages, velocity and the cancelled flag.
 */
package Fatal.hub;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.event.vehicle.*;
import org.bukkit.event.weather.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class HubTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Bukkit server;
	Main hub;
	Player early, guest, op;

	@Before
	public void start() throws Exception {
		server = new Bukkit(folder.getRoot());
		// Written before load so the plugin reads a user-set Second section, which the enable test
		// then checks survives.
		Files.write(Files.createDirectories(server.folder.toPath().resolve("plugins/Hub")).resolve("config.yml"),
				"Second:\n  Name: '&dSky'\n  Item: 35\n  BungeeServer: sky".getBytes());
		early = server.join("Early", false);
		hub = (Main) server.load();
		guest = server.join("Guest", false);
		op = server.join("Op", true);
	}

	<T extends Event> T call(T event) { return server.callEvent(event); }

	/**
	 * Selects a hotbar slot, right-clicks air and reports whether a listener cancelled the click.
	 */
	boolean rightClick(Player player, int slot) {
		player.inventory.held = slot;
		return call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null)).cancelled;
	}

	String last(Player player) { return player.messages.get(player.messages.size() - 1); }

	@Test
	public void enable() throws Exception {
		String yml = new String(Files.readAllBytes(new File(hub.getDataFolder(), "config.yml").toPath()));
		// The preset Second name survives, while a default BungeeServer value for another entry is
		// added beside it.
		assertTrue(yml.contains("Name: '&dSky'") && yml.contains("BungeeServer: minigames"));
		assertEquals(hub.fourth, hub.inventory.getItem(16));
		assertEquals("§r§dSky", hub.inventory.getItem(12).getItemMeta().displayName);
		assertEquals(Util.selector, early.inventory.getItem(4));
	}

	@Test
	public void join() {
		assertEquals(Util.enabled, guest.getItemInHand());
		assertEquals(2, guest.effects.size());
		assertEquals("§aTeleport Bow", guest.inventory.getItem(0).getItemMeta().displayName);
	}

	@Test
	public void setspawnAndSpawn() {
		// Op stands at z -3.5 and guest must end at -4, the block floor(-3.5); guest's own
		// /setspawn must be refused, or spawn would return to 0.
		op.location.z = -3.5;
		op.chat("/setspawn");
		guest.chat("/setspawn");
		guest.chat("/spawn");
		assertEquals(-4, guest.location.z, 0);
		// This lambda sender is not a Player, so /spawn must answer with an error instead.
		server.dispatchCommand(guest.messages::add, "spawn");
		assertTrue(last(guest).contains("You must be a player"));
	}

	@Test
	public void hubCommand() {
		guest.chat("/hub");
		assertEquals(3, guest.messages.size());
	}

	@Test
	public void togglechat() {
		guest.chat("/togglechat");
		assertNull(guest.conversation);
		// Once op's conversation opens, Player.chat feeds all op input to it and sendMessage drops
		// broadcasts, so guest's hi does not reach op.
		op.chat("/togglechat");
		guest.chat("hi");
		op.chat("/hub");
		assertEquals(3, op.messages.size());
		// Without a slash this is conversation input, and it must end the conversation so that
		// guest's next line reaches op.
		op.chat("togglechat");
		guest.chat("back");
		assertEquals("<Guest> back", last(op));
	}

	@Test
	public void visibility() {
		assertTrue(rightClick(guest, 2));
		assertEquals(2, guest.hidden.size());
		call(new PlayerInteractEvent(guest, Action.LEFT_CLICK_AIR, null));
		assertTrue(rightClick(guest, 2));
		assertTrue(guest.hidden.isEmpty());
		assertFalse(rightClick(guest, 1));
	}

	@Test
	public void selector() throws Exception {
		rightClick(guest, 4);
		assertTrue(call(new InventoryClickEvent(guest, guest.openInventory, 12)).cancelled);
		assertTrue(last(guest).contains("doesn't have BungeeCord"));
		server.plugins.put("BungeeCord", hub);
		call(new InventoryClickEvent(guest, hub.inventory, 12));
		// The message is two writeUTF strings: the subcommand, then the server name taken from
		// config.
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(guest.pluginMessages.get("BungeeCord")));
		assertEquals("Connect sky", in.readUTF() + " " + in.readUTF());
		assertTrue(call(new InventoryClickEvent(guest, guest.inventory, 4)).cancelled);
		guest.gameMode = GameMode.CREATIVE;
		assertFalse(call(new InventoryClickEvent(guest, guest.inventory, 4)).cancelled);
	}

	@Test
	public void rider() {
		rightClick(guest, 6);
		Pig pig = (Pig) guest.getVehicle();
		call(new PlayerMoveEvent(guest));
		// Guest faces yaw 0, pitch 0, so the look vector is (0, 0, 1) and the pig gets 0.5 on z.
		assertEquals(0.5, pig.velocity.z, 1e-9);
		assertTrue(call(new EntityDamageEvent(pig)).cancelled && call(new EntityDamageEvent(op)).cancelled);
		call(new VehicleExitEvent(pig));
		// Dismounting removes the pig, lifts its damage protection and returns the rider item to
		// slot 6.
		assertTrue(pig.dead && !call(new EntityDamageEvent(pig)).cancelled);
		assertEquals(Util.rider, guest.inventory.getItem(6));
	}

	@Test
	public void teleportBow() {
		Arrow arrow = new Arrow();
		arrow.location = new Location(null, 5, 0, 0, 0, 0);
		arrow.shooter = new Pig();
		// A hit from an arrow shot by a non-player must leave guest in place.
		call(new ProjectileHitEvent(arrow));
		arrow.shooter = guest;
		call(new ProjectileHitEvent(arrow));
		assertEquals(5, guest.location.x, 0);
	}

	@Test
	public void protections() {
		assertTrue(call(new FoodLevelChangeEvent()).cancelled && call(new BlockPlaceEvent(guest)).cancelled
				&& call(new BlockBreakEvent(guest)).cancelled && call(new PlayerDropItemEvent(guest)).cancelled);
		assertFalse(call(new BlockPlaceEvent(op)).cancelled || call(new BlockBreakEvent(op)).cancelled
				|| call(new PlayerDropItemEvent(op)).cancelled);
		guest.sprinting = false;
		call(new PlayerToggleSprintEvent(guest, true));
		assertTrue(guest.sprinting);
	}

	@Test
	public void noRain() { assertTrue(call(new WeatherChangeEvent()).cancelled); }

	@Test
	public void doubleJumpAndJumpPad() {
		call(new PlayerMoveEvent(guest));
		assertTrue(call(new PlayerToggleFlightEvent(guest)).cancelled);
		assertEquals(1.5, guest.velocity.z, 1e-9);
		guest.onGround = false;
		call(new PlayerMoveEvent(guest));
		assertFalse(guest.allowFlight);
		op.gameMode = GameMode.CREATIVE;
		assertFalse(call(new PlayerToggleFlightEvent(op)).cancelled);
		// Op is creative here, yet the pad still launches it: 1 times 3 on z.
		call(new PlayerInteractEvent(op, Action.PHYSICAL, new Block(Material.STONE_PLATE)));
		assertEquals(3, op.velocity.z, 1e-9);
	}
}
