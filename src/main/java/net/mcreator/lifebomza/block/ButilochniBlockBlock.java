/*
 * A plain block with metal sounds, destroy time 1 and explosion resistance 10, added to the
 * properties passed in.
 */
package net.mcreator.lifebomza.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ButilochniBlockBlock extends Block {
	public ButilochniBlockBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.METAL).strength(1f, 10f));
	}
}
