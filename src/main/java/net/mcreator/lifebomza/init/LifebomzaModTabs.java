/*
 * Registers four creative tabs under the "lifebomza" namespace and adds two mod items to the
 * vanilla tools tab. Each tab takes its title from a translation key, its icon from one of its own
 * entries and its contents from a displayItems callback. The callbacks read the item and block
 * holders only when the tab contents are built, after registration. withTabsBefore chains the tabs
 * in the order PREDMETI_BOMZA, DENGI_BOMZA, BLOKI_BOMZA, EDA_BOMZA, so each later field depends on
 * the one before it already being registered.
 */
package net.mcreator.lifebomza.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class LifebomzaModTabs {
	/**
	 * Must be attached to the mod event bus for any of the tab holders below to resolve.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "lifebomza");

	/**
	 * Its icon and first entry are BUTILKA; RAI_DLA_BOMZEI_MIR is also added to the vanilla tools
	 * tab below.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> PREDMETI_BOMZA = LifebomzaModTabs.REGISTRY.register("predmeti_bomza",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.lifebomza.predmeti_bomza")).icon(() -> new ItemStack(LifebomzaModItems.BUTILKA.get())).displayItems((parameters, tabData) -> {
				tabData.accept(LifebomzaModItems.BUTILKA.get());
				tabData.accept(LifebomzaModItems.RAI_DLA_BOMZEI_MIR.get());
			}).build());
	/**
	 * Lists the five rublei items from lowest to highest number and is placed after
	 * PREDMETI_BOMZA.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> DENGI_BOMZA = LifebomzaModTabs.REGISTRY.register("dengi_bomza",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.lifebomza.dengi_bomza")).icon(() -> new ItemStack(LifebomzaModItems.RUBLEI_5.get())).displayItems((parameters, tabData) -> {
				tabData.accept(LifebomzaModItems.RUBLEI_5.get());
				tabData.accept(LifebomzaModItems.RUBLEI_10.get());
				tabData.accept(LifebomzaModItems.RUBLEI_50.get());
				tabData.accept(LifebomzaModItems.RUBLEI_100.get());
				tabData.accept(LifebomzaModItems.RUBLEI_200.get());
			}).withTabsBefore(PREDMETI_BOMZA.getId()).build());
	/**
	 * Entries come from the blocks' asItem, which resolves to the block items registered with the
	 * same ids in LifebomzaModItems.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> BLOKI_BOMZA = LifebomzaModTabs.REGISTRY.register("bloki_bomza", () -> CreativeModeTab.builder().title(Component.translatable("item_group.lifebomza.bloki_bomza"))
			.icon(() -> new ItemStack(LifebomzaModBlocks.BUTILKO_ZABERATEL.get())).displayItems((parameters, tabData) -> {
				tabData.accept(LifebomzaModBlocks.BUTILKO_ZABERATEL.get().asItem());
				tabData.accept(LifebomzaModBlocks.KOROBKA.get().asItem());
				tabData.accept(LifebomzaModBlocks.BUTILOCHNI_BLOCK.get().asItem());
			}).withTabsBefore(DENGI_BOMZA.getId()).build());
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> EDA_BOMZA = LifebomzaModTabs.REGISTRY.register("eda_bomza",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.lifebomza.eda_bomza")).icon(() -> new ItemStack(LifebomzaModItems.BORSH.get())).displayItems((parameters, tabData) -> {
				tabData.accept(LifebomzaModItems.BORSH.get());
				tabData.accept(LifebomzaModItems.PELMENI.get());
			}).withTabsBefore(BLOKI_BOMZA.getId()).build());

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// ResourceKey instances are interned, so comparing by identity matches the vanilla tab
		// key.
		if (tabData.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
			// OBUCHENIEBOMZA appears in no mod tab, so this is its only creative-menu entry.
			tabData.accept(LifebomzaModItems.OBUCHENIEBOMZA.get());
			tabData.accept(LifebomzaModItems.RAI_DLA_BOMZEI_MIR.get());
		}
	}
}
