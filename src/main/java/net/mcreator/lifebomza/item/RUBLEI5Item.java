/*
 * An Item that only passes its properties to the base class.
 */
package net.mcreator.lifebomza.item;

import net.minecraft.world.item.Item;

public class RUBLEI5Item extends Item {
	public RUBLEI5Item(Item.Properties properties) {
		super(properties);
	}
}
