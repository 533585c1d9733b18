/*
 * Server-side tests of the igniter item and the portal block, each run on a new server with the
 * mod loaded. The igniter must place a portal in the empty cell beside the clicked face and fail
 * on an occupied one. A player inside a portal must switch to the rai_dla_bomzei_mir dimension and
 * back, keeping its coordinates.
 */
package net.mcreator.lifebomza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.mcreator.lifebomza.block.RaiDlaBomzeiMirPortalBlock;
import net.mcreator.lifebomza.init.LifebomzaModBlocks;
import net.mcreator.lifebomza.init.LifebomzaModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PortalTest {
	MinecraftServer server;

	@BeforeEach
	void start() throws Exception {
		ModLoader.load();
		server = new MinecraftServer();
	}

	@Test
	void igniterLightsThePortalOnAnEmptyFaceOnly() {
		ServerLevel level = server.overworld();
		BlockPos ground = new BlockPos(3, 64, 7);
		// A block to click; its NORTH face borders (3, 64, 6).
		level.setBlockAndUpdate(ground, LifebomzaModBlocks.KOROBKA.get().defaultBlockState());
		// NORTH steps z by -1, so the portal goes to (3, 64, 6).
		assertEquals(InteractionResult.SUCCESS, LifebomzaModItems.RAI_DLA_BOMZEI_MIR.get().useOn(new UseOnContext(level, ground, Direction.NORTH)));
		assertSame(LifebomzaModBlocks.RAI_DLA_BOMZEI_MIR_PORTAL.get(), level.getBlockState(new BlockPos(3, 64, 6)).getBlock());
		// The SOUTH face of (3, 64, 5) also points at (3, 64, 6), which the portal now occupies,
		// so the use fails. The clicked cell itself is never checked.
		assertEquals(InteractionResult.FAIL, LifebomzaModItems.RAI_DLA_BOMZEI_MIR.get().useOn(new UseOnContext(level, new BlockPos(3, 64, 5), Direction.SOUTH)));
		// The failed use leaves the existing portal in place.
		assertSame(LifebomzaModBlocks.RAI_DLA_BOMZEI_MIR_PORTAL.get(), level.getBlockState(new BlockPos(3, 64, 6)).getBlock());
	}

	@Test
	void entityInThePortalGoesToTheDimensionAndBackAtItsCoordinates() {
		ServerPlayer player = new ServerPlayer(server.overworld());
		// Flooring 3.5, 65.2, -1.5 gives block (3, 65, -2), where the portals are placed.
		player.setPos(3.5, 65.2, -1.5);
		// The same cell holds a portal in both dimensions, so the player also stands in one after
		// the first trip.
		for (ServerLevel level : new ServerLevel[] {server.overworld(), server.getLevel(RaiDlaBomzeiMirPortalBlock.RAI_DLA_BOMZEI_MIR)})
			level.setBlockAndUpdate(new BlockPos(3, 65, -2), LifebomzaModBlocks.RAI_DLA_BOMZEI_MIR_PORTAL.get().defaultBlockState());
		// The first check moves the player from the overworld to RAI_DLA_BOMZEI_MIR with z
		// unchanged.
		player.checkInsideBlocks();
		assertSame(RaiDlaBomzeiMirPortalBlock.RAI_DLA_BOMZEI_MIR, player.level().dimension());
		assertEquals(-1.5, player.getZ());
		// A second check from RAI_DLA_BOMZEI_MIR leads back to the overworld with x unchanged.
		player.checkInsideBlocks();
		assertSame(Level.OVERWORLD, player.level().dimension());
		assertEquals(3.5, player.getX());
	}
}
