/*
 * An Item with no behaviour of its own beyond its properties.
 */
package net.mcreator.lifebomza.item;

import net.minecraft.world.item.Item;

public class OBUCHENIEBOMZAItem extends Item {
	public OBUCHENIEBOMZAItem(Item.Properties properties) {
		super(properties);
	}
}
