// Stand-in for the Bukkit API of Minecraft 1.8: only what OITC-FFA calls.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {

	private final String name;
	private final ItemStack[] contents;

	public Inventory(int size, String name) {
		this.name = name;
		contents = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public ItemStack[] getContents() {
		return contents;
	}

	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item;
	}

	public void clear() {
		Arrays.fill(contents, null);
	}

	/** Each item joins the first stack like it, or else takes the first empty slot. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int slot = Arrays.asList(contents).indexOf(null);
			for (int i = contents.length - 1; i >= 0; i--) {
				if (item.isSimilar(contents[i])) {
					slot = i;
				}
			}
			if (contents[slot] == null) {
				contents[slot] = item;
			} else {
				contents[slot].setAmount(contents[slot].getAmount() + item.getAmount());
			}
		}
	}
}
