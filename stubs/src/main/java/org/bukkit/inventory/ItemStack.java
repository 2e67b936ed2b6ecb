// Stand-in for the Bukkit API (1.12 era), written from what the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private final int amount;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public int getTypeId() {
		return type.getId();
	}

	public short getDurability() {
		return 0;
	}

	@Override
	public String toString() {
		return type + " x" + amount;
	}
}
