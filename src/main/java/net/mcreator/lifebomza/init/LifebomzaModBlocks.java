/*
 * Registers the mod's four blocks under the "lifebomza" namespace through a deferred register.
 * Each field is a holder whose block only exists after REGISTRY is attached to the mod event bus
 * and registration runs. LifebomzaModItems reuses three of these holders to build matching block
 * items, taking their ids as item names.
 */
package net.mcreator.lifebomza.init;

import java.util.function.Function;

import net.mcreator.lifebomza.block.ButilkoZaberatelBlock;
import net.mcreator.lifebomza.block.ButilochniBlockBlock;
import net.mcreator.lifebomza.block.KorobkaBlock;
import net.mcreator.lifebomza.block.RaiDlaBomzeiMirPortalBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class LifebomzaModBlocks {
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("lifebomza");

	public static final DeferredBlock<Block> BUTILKO_ZABERATEL = register("butilko_zaberatel", ButilkoZaberatelBlock::new);
	public static final DeferredBlock<Block> KOROBKA = register("korobka", KorobkaBlock::new);
	public static final DeferredBlock<Block> BUTILOCHNI_BLOCK = register("butilochni_block", ButilochniBlockBlock::new);
	public static final DeferredBlock<Block> RAI_DLA_BOMZEI_MIR_PORTAL = register("rai_dla_bomzei_mir_portal", RaiDlaBomzeiMirPortalBlock::new);

	/**
	 * registerBlock makes fresh block properties and passes them to the given constructor
	 * reference, so each block class adds its own sound and strength on top.
	 */
	private static <B extends Block> DeferredBlock<B> register(String name, Function<BlockBehaviour.Properties, ? extends B> supplier) {
		return REGISTRY.registerBlock(name, supplier);
	}
}
