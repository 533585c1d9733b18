/*
 * A plain block with wood sounds, where strength(1f) sets both destroy time and explosion
 * resistance to 1.
 */
package net.mcreator.lifebomza.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class KorobkaBlock extends Block {
	public KorobkaBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.WOOD).strength(1f));
	}
}
