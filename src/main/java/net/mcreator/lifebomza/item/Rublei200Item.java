/*
 * An Item with nothing beyond the properties passed in.
 */
package net.mcreator.lifebomza.item;

import net.minecraft.world.item.Item;

public class Rublei200Item extends Item {
	public Rublei200Item(Item.Properties properties) {
		super(properties);
	}
}
