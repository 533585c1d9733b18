/*
 * An Item that only forwards its properties.
 */
package net.mcreator.lifebomza.item;

import net.minecraft.world.item.Item;

public class Rublei100Item extends Item {
	public Rublei100Item(Item.Properties properties) {
		super(properties);
	}
}
