// Stand-in for the Bukkit API of Minecraft 1.8: only what OITC-FFA calls.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ItemMeta implements Cloneable {

	private String displayName;
	private List<String> lore;

	public String getDisplayName() {
		return displayName;
	}

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * A null list throws NullPointerException here, unlike Bukkit, which takes null to remove the
	 * lore.
	 */
	public void setLore(List<String> lore) {
		this.lore = new ArrayList<String>(lore);
	}

	@Override
	public ItemMeta clone() {
		try {
			return (ItemMeta) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) other).displayName)
				&& Objects.equals(lore, ((ItemMeta) other).lore);
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, lore);
	}
}
