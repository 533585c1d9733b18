// Stand-in for Minecraft 26.1's ItemStack.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(new Item(new Item.Properties()));
	private final Item item;

	/**
	 * No count is kept in this stub, so each stack holds one item.
	 */
	public ItemStack(ItemLike item) {
		this.item = item.asItem();
	}

	public Item getItem() {
		return item;
	}

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<T> type) {
		return (T) item.components.get(type);
	}

	@Override
	public String toString() {
		return this == EMPTY ? "air" : String.valueOf(BuiltInRegistries.ITEM.getKey(item));
	}
}
