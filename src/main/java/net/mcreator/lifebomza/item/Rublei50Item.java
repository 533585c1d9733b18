/*
 * An Item with nothing beyond the properties passed in.
 */
package net.mcreator.lifebomza.item;

import net.minecraft.world.item.Item;

public class Rublei50Item extends Item {
	public Rublei50Item(Item.Properties properties) {
		super(properties);
	}
}
