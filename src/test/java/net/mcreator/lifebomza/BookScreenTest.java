/*
 * Client-side tests check that the use key opens the book screen only when the book is held and no
 * screen is open, and that the arrows and category list move between pages. Each page is named by
 * the texts of a drawn frame. Clicks are given in the book's 420x330 coordinates and shifted onto
 * the 640x360 GUI.
 */
package net.mcreator.lifebomza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.lifebomza.client.gui.OBUCHENIEBOMZABookScreen;
import net.mcreator.lifebomza.init.LifebomzaModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.ConfirmLinkScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BookScreenTest {
	/**
	 * A singleton whose player and screen outlive each test, which is why join resets both.
	 */
	final Minecraft minecraft = Minecraft.getInstance();
	/**
	 * Set by page(). arrowDrawn and the pixel checks read its image, so call page() before using
	 * them.
	 */
	GuiGraphicsExtractor frame;

	@BeforeEach
	void join() throws Exception {
		// Loads the mod before every test.
		ModLoader.load();
		minecraft.player = new ServerPlayer(new MinecraftServer().overworld());
		// Closes whatever screen the previous test left open.
		minecraft.setScreen(null);
	}

	void hold(Item item) {
		// Overwrites slot 0 of the main inventory, the slot these tests treat as the held item.
		minecraft.player.getInventory().getNonEquipmentItems().set(0, new ItemStack(item));
	}

	// Draws a frame (which lays out the click regions) and names the open page by its title and counter.
	String page() {
		frame = minecraft.extractFrame();
		// The title is expected as the fourth text drawn (index 3) and the counter as the last, so
		// both depend on the order in which the screen draws its texts.
		return frame.texts.get(3) + " " + frame.texts.get(frame.texts.size() - 1);
	}

	// The window's GUI is 640x360, so the 420x330 book is drawn unscaled from (110, 15).
	void click(int designX, int designY) {
		// Button 0 is the left button; false means not a double click.
		minecraft.screen.mouseClicked(new MouseButtonEvent(110 + designX, 15 + designY, 0), false);
	}

	/**
	 * Returns true when any pixel of the 18x18 square at design x to x+17 and y 283 to 300 differs
	 * from 0xFFFFF4D6. At GUI scale 2, design x 385 maps to image x (110 + 385) × 2 = 990.
	 */
	boolean arrowDrawn(int designX) {
		for (int x = designX; x < designX + 18; x++)
			for (int y = 283; y < 301; y++)
				if (frame.image.getRGB((110 + x) * 2, (15 + y) * 2) != 0xFFFFF4D6)
					return true;
		return false;
	}

	@Test
	void useWithTheBookOpensTheGuideWithoutASwing() {
		hold(LifebomzaModItems.OBUCHENIEBOMZA.get());
		// With the book held, the use key opens the book screen. The event must be cancelled, so
		// the item's own use is skipped, and the hand must not swing.
		InputEvent.InteractionKeyMappingTriggered event = minecraft.startUseItem();
		assertInstanceOf(OBUCHENIEBOMZABookScreen.class, minecraft.screen);
		assertTrue(event.isCanceled());
		assertFalse(event.shouldSwingHand());
	}

	@Test
	void nothingOpensForAnotherItemAnotherKeyOrAnOpenScreen() {
		hold(LifebomzaModItems.BUTILKA.get());
		// With another item held, the event is not cancelled and no screen opens.
		assertFalse(minecraft.startUseItem().isCanceled());
		assertNull(minecraft.screen);
		hold(LifebomzaModItems.OBUCHENIEBOMZA.get());
		// Key value 0 is posted, not the 1 that startUseItem posts, so the book must not open for
		// it.
		assertFalse(NeoForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(0, InteractionHand.MAIN_HAND)).isCanceled());
		assertNull(minecraft.screen);
		ConfirmLinkScreen open = new ConfirmLinkScreen(answer -> {
		}, "https://example.org", false);
		minecraft.setScreen(open);
		// With an unrelated screen already open, use is not cancelled and that screen stays.
		assertFalse(minecraft.startUseItem().isCanceled());
		assertSame(open, minecraft.screen);
	}

	@Test
	void arrowsWalkThePagesAcrossCategoriesAndBack() {
		minecraft.setScreen(new OBUCHENIEBOMZABookScreen());
		assertEquals("Начало 1 / 2", page());
		// On the first page only the forward arrow is drawn.
		assertFalse(arrowDrawn(171));
		assertTrue(arrowDrawn(385));
		// (394, 292) lies inside the forward arrow's square at x 385 to 402, y 283 to 300.
		click(394, 292);
		assertEquals("Что надо 2 / 2", page());
		click(394, 292);
		// Going forward past a category's last page opens the next category at page 1.
		assertEquals("Бутылка 1 / 1", page());
		// On this page no forward arrow is drawn.
		assertFalse(arrowDrawn(385));
		// (180, 292) hits the back arrow's square at x 171 to 188 and walks back across the
		// category boundary.
		click(180, 292);
		assertEquals("Что надо 2 / 2", page());
		click(180, 292);
		assertEquals("Начало 1 / 2", page());
	}

	@Test
	void categoryClickOpensItsFirstPageWithThePicture() {
		minecraft.setScreen(new OBUCHENIEBOMZABookScreen());
		// Called only for its frame, so the category list can take the click below.
		page();
		// Design y 72 hits the entry for the category titled Бутылка; y 49 below hits the entry
		// for Начало.
		click(30, 72);
		assertEquals("Бутылка 1 / 1", page());
		// Samples one image pixel inside the page's picture, mapped like arrowDrawn's coordinates,
		// and expects 0xFFD8D8D8.
		assertEquals(0xFFD8D8D8, frame.image.getRGB((110 + 159 + 220) * 2, (15 + 5 + 60) * 2));
		click(30, 49);
		assertEquals("Начало 1 / 2", page());
	}
}
