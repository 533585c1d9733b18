/*
 * A portal block that moves an entity touching it between the overworld and the rai_dla_bomzei_mir
 * dimension, keeping its position and facing. Only server levels act. The target is picked by
 * comparing the entity's current dimension with RAI_DLA_BOMZEI_MIR, so every other dimension also
 * leads there.
 */
package net.mcreator.lifebomza.block;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class RaiDlaBomzeiMirPortalBlock extends Block {
	/**
	 * Compared with == against level.dimension(), so the check depends on that call returning this
	 * very key object inside that dimension.
	 */
	public static final ResourceKey<Level> RAI_DLA_BOMZEI_MIR = ResourceKey.create(Registries.DIMENSION, Identifier.fromNamespaceAndPath("lifebomza", "rai_dla_bomzei_mir"));

	public RaiDlaBomzeiMirPortalBlock(BlockBehaviour.Properties properties) {
		// noCollision lets entities overlap the block so entityInside is called; strength -1 makes
		// it unbreakable.
		super(properties.noCollision().strength(-1f).sound(SoundType.GLASS));
	}

	@Override
	protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier, boolean isPrecise) {
		if (level instanceof ServerLevel serverLevel) {
			// From RAI_DLA_BOMZEI_MIR the way leads to the overworld; from any other dimension it
			// leads to RAI_DLA_BOMZEI_MIR.
			ServerLevel destination = serverLevel.getServer().getLevel(level.dimension() == RAI_DLA_BOMZEI_MIR ? Level.OVERWORLD : RAI_DLA_BOMZEI_MIR);
			// The entity keeps the same x, y, z, yaw and pitch in the target level, and the empty
			// set marks none of them as relative. If a portal block stands there, the next check
			// sends the entity back.
			entity.teleportTo(destination, entity.getX(), entity.getY(), entity.getZ(), Set.of(), entity.getYRot(), entity.getXRot(), false);
		}
	}
}
