/*
 * Registers the mod's items under the "lifebomza" namespace. Plain items go through register,
 * which builds each one from fresh default properties. Block items go through block, which takes a
 * block holder from LifebomzaModBlocks and names the item after that block's registry path, so the
 * item and block share an id. Lookups of the block itself wait until item registration runs.
 * LifebomzaModTabs and the event classes read these holders after registration.
 */
package net.mcreator.lifebomza.init;

import java.util.function.Function;

import net.mcreator.lifebomza.item.BorshItem;
import net.mcreator.lifebomza.item.ButilkaItem;
import net.mcreator.lifebomza.item.OBUCHENIEBOMZAItem;
import net.mcreator.lifebomza.item.PelmeniItem;
import net.mcreator.lifebomza.item.RUBLEI5Item;
import net.mcreator.lifebomza.item.RaiDlaBomzeiMirItem;
import net.mcreator.lifebomza.item.Rublei100Item;
import net.mcreator.lifebomza.item.Rublei10Item;
import net.mcreator.lifebomza.item.Rublei200Item;
import net.mcreator.lifebomza.item.Rublei50Item;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class LifebomzaModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("lifebomza");

	public static final DeferredItem<Item> BUTILKA = register("butilka", ButilkaItem::new);
	public static final DeferredItem<Item> OBUCHENIEBOMZA = register("obucheniebomza", OBUCHENIEBOMZAItem::new);
	public static final DeferredItem<Item> RUBLEI_5 = register("rublei_5", RUBLEI5Item::new);
	public static final DeferredItem<Item> RUBLEI_10 = register("rublei_10", Rublei10Item::new);
	/**
	 * Registered with the id path "butilko_zaberatel", taken from the block holder, and default
	 * item properties.
	 */
	public static final DeferredItem<Item> BUTILKO_ZABERATEL = block(LifebomzaModBlocks.BUTILKO_ZABERATEL);
	public static final DeferredItem<Item> RUBLEI_50 = register("rublei_50", Rublei50Item::new);
	public static final DeferredItem<Item> RUBLEI_100 = register("rublei_100", Rublei100Item::new);
	public static final DeferredItem<Item> RUBLEI_200 = register("rublei_200", Rublei200Item::new);
	/**
	 * The only block item with custom properties: stacks hold at most 6 instead of the default.
	 */
	public static final DeferredItem<Item> KOROBKA = block(LifebomzaModBlocks.KOROBKA, new Item.Properties().stacksTo(6));
	public static final DeferredItem<Item> BUTILOCHNI_BLOCK = block(LifebomzaModBlocks.BUTILOCHNI_BLOCK);
	public static final DeferredItem<Item> RAI_DLA_BOMZEI_MIR = register("rai_dla_bomzei_mir", RaiDlaBomzeiMirItem::new);
	public static final DeferredItem<Item> BORSH = register("borsh", BorshItem::new);
	public static final DeferredItem<Item> PELMENI = register("pelmeni", PelmeniItem::new);

	/**
	 * Item.Properties::new supplies a new properties object for each item, so no two items share
	 * one.
	 */
	private static <I extends Item> DeferredItem<I> register(String name, Function<Item.Properties, ? extends I> supplier) {
		return REGISTRY.registerItem(name, supplier, Item.Properties::new);
	}

	/**
	 * Default overload: a new, unchanged Item.Properties, for blocks that need no item settings.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		return block(block, new Item.Properties());
	}

	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block, Item.Properties properties) {
		// getId is known as soon as the block holder is created, but block.get() stays inside the
		// lambda so the block is looked up only when the item is built. The supplier returns the
		// same properties object it was given.
		return REGISTRY.registerItem(block.getId().getPath(), prop -> new BlockItem(block.get(), prop), () -> properties);
	}
}
