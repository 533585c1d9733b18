/*
 * An item that, used on a block, places the portal block in the cell beside the clicked face when
 * that cell is empty, and fails otherwise.
 */
package net.mcreator.lifebomza.item;

import net.mcreator.lifebomza.init.LifebomzaModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class RaiDlaBomzeiMirItem extends Item {
	public RaiDlaBomzeiMirItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		Level level = context.getLevel();
		// The clicked face picks the cell: NORTH of (3, 64, 7) gives (3, 64, 6).
		BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
		// An occupied cell, such as one holding an existing portal, fails and nothing is placed.
		if (!level.isEmptyBlock(pos))
			return InteractionResult.FAIL;
		// Only the server sets the block; the client still reports SUCCESS.
		if (!level.isClientSide())
			level.setBlockAndUpdate(pos, LifebomzaModBlocks.RAI_DLA_BOMZEI_MIR_PORTAL.get().defaultBlockState());
		return InteractionResult.SUCCESS;
	}
}
