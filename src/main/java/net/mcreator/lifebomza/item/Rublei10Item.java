/*
 * An Item that only forwards its properties to Item.
 */
package net.mcreator.lifebomza.item;

import net.minecraft.world.item.Item;

public class Rublei10Item extends Item {
	public Rublei10Item(Item.Properties properties) {
		super(properties);
	}
}
