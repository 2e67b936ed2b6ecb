// Stand-in for the Bukkit API (1.12 era), written from what the plug-in calls.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final String owner;
	private final ItemStack[] slots = new ItemStack[36];

	public Inventory(String owner) {
		this.owner = owner;
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void clear() {
		Arrays.fill(slots, null);
		System.out.println("[" + owner + "] inventory cleared");
	}

	/**
	 * Unlike Bukkit, never merges into existing stacks and returns no leftovers.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			for (int slot = 0; slot < slots.length; slot++) {
				if (slots[slot] == null) {
					slots[slot] = item;
					System.out.println("[" + owner + "] slot " + slot + ": " + item);
					break;
				}
			}
		}
	}
}
