/*
 * On the client, catches the use-item key press and, when the hand used holds an
 * OBUCHENIEBOMZAItem, opens OBUCHENIEBOMZABookScreen in place of the normal use action.
 */
package net.mcreator.lifebomza.client;

import net.mcreator.lifebomza.client.gui.OBUCHENIEBOMZABookScreen;
import net.mcreator.lifebomza.item.OBUCHENIEBOMZAItem;
import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.InputEvent;

@EventBusSubscriber(modid = "lifebomza", value = Dist.CLIENT)
public final class OBUCHENIEBOMZABookClientEvents {
	private OBUCHENIEBOMZABookClientEvents() {
	}

	@SubscribeEvent
	public static void onInteractionKey(InputEvent.InteractionKeyMappingTriggered event) {
		if (!event.isUseItem())
			return;
		Minecraft minecraft = Minecraft.getInstance();
		// Skips when no player is loaded or a screen is already open, so the book never replaces
		// another screen.
		if (minecraft.player == null || minecraft.screen != null)
			return;
		ItemStack heldItem = minecraft.player.getItemInHand(event.getHand());
		if (heldItem.getItem() instanceof OBUCHENIEBOMZAItem) {
			minecraft.setScreen(new OBUCHENIEBOMZABookScreen());
			// Suppresses the arm swing, and cancelling stops the press from reaching normal item
			// use.
			event.setSwingHand(false);
			event.setCanceled(true);
		}
	}
}
