/*
 * Checks what loading the mod registers: blocks and items with names from en_us.json, stack sizes
 * and the item count. It also checks the creative tabs with their order, titles, icons and
 * contents, and the food values. The mod is loaded once for the class. The helpers look up
 * lifebomza ids and fail when a translation key comes back untranslated.
 */
package net.mcreator.lifebomza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadingTest {
	@BeforeAll
	static void load() throws Exception {
		ModLoader.load();
	}

	static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath("lifebomza", path);
	}

	static Item item(String path) {
		return BuiltInRegistries.ITEM.getValue(id(path));
	}

	static String name(String kind, String path) {
		String key = kind + ".lifebomza." + path;
		// An untranslated key comes back as the key itself, so equality means the name is missing.
		String name = Component.translatable(key).getString();
		assertNotEquals(key, name, "no name in en_us.json for " + key);
		return name;
	}

	@Test
	void registersEveryBlockAndItemWithItsName() {
		for (String path : List.of("butilko_zaberatel", "korobka", "butilochni_block", "rai_dla_bomzei_mir_portal")) {
			Block block = BuiltInRegistries.BLOCK.getValue(id(path));
			name("block", path);
			// The portal registers no item and its asItem() must be null; every other block must
			// map to the item registered under its own path.
			if (path.endsWith("portal"))
				assertNull(block.asItem());
			else
				assertSame(item(path), block.asItem());
		}
		for (String path : List.of("butilka", "obucheniebomza", "rublei_5", "rublei_10", "rublei_50", "rublei_100", "rublei_200", "borsh", "pelmeni", "rai_dla_bomzei_mir"))
			assertEquals(64, new ItemStack(item(path)).get(DataComponents.MAX_STACK_SIZE), name("item", path));
		// korobka is the one item capped at 6.
		assertEquals(6, new ItemStack(item("korobka")).get(DataComponents.MAX_STACK_SIZE));
		// The 10 items listed above plus 3 block items (butilko_zaberatel, korobka,
		// butilochni_block) make 13; the portal adds none.
		assertEquals(13, BuiltInRegistries.ITEM.keySet().size());
	}

	@Test
	void tabsHoldTheirItemsInOrderWithTitles() {
		// The keys are compared as one string, so tab order is part of the check: the vanilla
		// tools tab first, then the four mod tabs.
		assertEquals("[minecraft:tools_and_utilities, lifebomza:predmeti_bomza, lifebomza:dengi_bomza, lifebomza:bloki_bomza, lifebomza:eda_bomza]", BuiltInRegistries.CREATIVE_MODE_TAB.keySet().toString());
		// The mod puts its book and igniter into the vanilla tools tab, whose expected icon is
		// air.
		assertTab("tools_and_utilities", "Tools & Utilities", "air", "[lifebomza:obucheniebomza, lifebomza:rai_dla_bomzei_mir]");
		// The igniter appears in this tab as well as in the tools tab.
		assertTab("predmeti_bomza", "Предметы бомжа", "lifebomza:butilka", "[lifebomza:butilka, lifebomza:rai_dla_bomzei_mir]");
		assertTab("dengi_bomza", "Деньги бомжа", "lifebomza:rublei_5", "[lifebomza:rublei_5, lifebomza:rublei_10, lifebomza:rublei_50, lifebomza:rublei_100, lifebomza:rublei_200]");
		assertTab("bloki_bomza", "Блоки бомжа", "lifebomza:butilko_zaberatel", "[lifebomza:butilko_zaberatel, lifebomza:korobka, lifebomza:butilochni_block]");
		assertTab("eda_bomza", "Еда бомжа", "lifebomza:borsh", "[lifebomza:borsh, lifebomza:pelmeni]");
	}

	static void assertTab(String path, String title, String icon, String contents) {
		// Paths starting with tools resolve in the minecraft namespace; all others resolve under
		// lifebomza.
		CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(path.startsWith("tools") ? Identifier.withDefaultNamespace(path) : id(path));
		assertEquals(title, tab.getDisplayName().getString());
		// Icon and contents are compared through toString, so their printed form must match
		// exactly.
		assertEquals(icon, tab.getIconItem().toString());
		assertEquals(contents, tab.getDisplayItems().toString());
	}

	@Test
	void borshAndPelmeniAreFoodTheBottleIsNot() {
		assertEquals(6, new ItemStack(item("borsh")).get(DataComponents.FOOD).nutrition());
		assertEquals(5, new ItemStack(item("pelmeni")).get(DataComponents.FOOD).nutrition());
		// 7.2 is 6 nutrition × 0.6 × 2; the 1e-4 tolerance absorbs float rounding.
		assertEquals(7.2f, new ItemStack(item("borsh")).get(DataComponents.FOOD).saturation(), 1e-4);
		// butilka carries no FOOD component, so get returns null.
		assertNull(new ItemStack(item("butilka")).get(DataComponents.FOOD));
	}
}
