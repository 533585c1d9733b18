/*
 * A food item restoring 6 nutrition; modifier 0.6 gives saturation 6 × 0.6 × 2 = 7.2.
 */
package net.mcreator.lifebomza.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class BorshItem extends Item {
	public BorshItem(Item.Properties properties) {
		super(properties.food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.6f).build()));
	}
}
