/*
 * Gives each player one OBUCHENIEBOMZA book on their first server login, remembered by a boolean
 * in the player's persistent data. The clone handler copies that flag onto the new player entity
 * made on respawn, so a re-created player keeps it and is not given another book.
 */
package net.mcreator.lifebomza.event;

import net.mcreator.lifebomza.init.LifebomzaModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = "lifebomza")
public final class OBUCHENIEBOMZAStartingBookEvents {
	private static final String RECEIVED_TAG = "lifebomza:received_starting_book_obucheniebomza";

	private OBUCHENIEBOMZAStartingBookEvents() {
	}

	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player))
			return;
		CompoundTag persistentData = player.getPersistentData();
		// getBooleanOr yields false when the key is absent, so a player without the flag falls
		// through to receive the book.
		if (persistentData.getBooleanOr(RECEIVED_TAG, false))
			return;
		ItemStack book = new ItemStack(LifebomzaModItems.OBUCHENIEBOMZA.get());
		// A full inventory makes add return false, and the stack is dropped in the world instead;
		// either way the flag is set next, so the book is given only once.
		if (!player.getInventory().add(book))
			player.drop(book, false);
		persistentData.putBoolean(RECEIVED_TAG, true);
	}

	@SubscribeEvent
	public static void onPlayerClone(PlayerEvent.Clone event) {
		// The new entity starts without this flag, so it is copied over only when the original had
		// it set.
		if (event.getOriginal().getPersistentData().getBooleanOr(RECEIVED_TAG, false))
			event.getEntity().getPersistentData().putBoolean(RECEIVED_TAG, true);
	}
}
