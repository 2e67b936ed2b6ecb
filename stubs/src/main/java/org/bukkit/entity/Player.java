// Stand-in for the Bukkit API (1.12 era), written from what the plug-in calls.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** Each effect on the player is printed as one line, the way the player would see it, colour codes left out. */
public class Player implements CommandSender {
	private final String name;
	private final Inventory inventory;
	private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<PotionEffectType, PotionEffect>(PotionEffectType.class);
	private Location location;
	private boolean op;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
		this.inventory = new Inventory(name);
	}

	private void show(String line) {
		System.out.println("[" + name + "] " + line);
	}

	public String getName() {
		return name;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** An operator has every permission and anyone else none, as for permissions no plug-in declares. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		show(message.replaceAll("\u00A7.", ""));
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
		show("teleported to " + location);
	}

	public void setAllowFlight(boolean flight) {
		show(flight ? "may fly" : "may not fly");
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(0);
		return item == null ? new ItemStack(Material.AIR, 0) : item;
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		show("effect given: " + effect);
	}

	public void removePotionEffect(PotionEffectType type) {
		PotionEffect effect = effects.remove(type);
		if (effect != null) {
			show("effect taken: " + effect);
		}
	}
}
