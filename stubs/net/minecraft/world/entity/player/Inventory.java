// Stand-in for Minecraft 26.1's Inventory: 36 slots, the first of them selected.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

	public List<ItemStack> getNonEquipmentItems() {
		return items;
	}

	/**
	 * Always slot 0 here; Minecraft returns the currently selected hotbar slot.
	 */
	public ItemStack getSelectedItem() {
		return items.get(0);
	}

	public boolean add(ItemStack stack) {
		int slot = items.indexOf(ItemStack.EMPTY);
		if (slot < 0)
			return false;
		items.set(slot, stack);
		return true;
	}
}
