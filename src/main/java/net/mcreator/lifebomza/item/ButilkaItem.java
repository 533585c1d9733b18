/*
 * An Item that adds nothing to the properties it is given.
 */
package net.mcreator.lifebomza.item;

import net.minecraft.world.item.Item;

public class ButilkaItem extends Item {
	public ButilkaItem(Item.Properties properties) {
		super(properties);
	}
}
