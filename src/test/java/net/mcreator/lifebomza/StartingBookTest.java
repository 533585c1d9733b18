/*
 * Server tests of the book given to players on login. A player gets one book on the first login
 * only, none on a second login or after respawn. With a full inventory the book is dropped into
 * the overworld instead. Both tests share one server, so each starts with a new player.
 */
package net.mcreator.lifebomza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Collections;

import net.mcreator.lifebomza.init.LifebomzaModItems;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartingBookTest {
	static MinecraftServer server;

	@BeforeAll
	static void start() throws Exception {
		ModLoader.load();
		server = new MinecraftServer();
	}

	static long books(ServerPlayer player) {
		// Counts stacks holding the book, not the items in them.
		return player.getInventory().getNonEquipmentItems().stream().filter(stack -> stack.getItem() == LifebomzaModItems.OBUCHENIEBOMZA.get()).count();
	}

	@Test
	void firstLoginGivesOneBookNeverAgainAlsoAfterRespawn() {
		ServerPlayer player = new ServerPlayer(server.overworld());
		server.placeNewPlayer(player);
		assertEquals(1, books(player));
		// A second login of the same player must add no book.
		server.placeNewPlayer(player);
		assertEquals(1, books(player));
		// The respawned player must get no book on login.
		ServerPlayer respawned = server.respawn(player);
		server.placeNewPlayer(respawned);
		assertEquals(0, books(respawned));
	}

	@Test
	void fullInventoryDropsTheBookAtThePlayer() {
		ServerPlayer player = new ServerPlayer(server.overworld());
		// Every main-inventory slot gets the same bottle stack, leaving no room for the book.
		Collections.fill(player.getInventory().getNonEquipmentItems(), new ItemStack(LifebomzaModItems.BUTILKA.get()));
		server.placeNewPlayer(player);
		assertEquals(0, books(player));
		// The book must be the most recent entry in the overworld's droppedItems.
		assertSame(LifebomzaModItems.OBUCHENIEBOMZA.get(), server.overworld().droppedItems.get(server.overworld().droppedItems.size() - 1).getItem());
	}
}
