// Stand-in for Minecraft 26.1's ConfirmLinkScreen: keeps the callback that takes the player's answer.
package net.minecraft.client.gui.screens;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;
import net.minecraft.network.chat.Component;

public class ConfirmLinkScreen extends Screen {
	public final BooleanConsumer callback;

	public ConfirmLinkScreen(BooleanConsumer callback, String url, boolean trusted) {
		super(Component.literal(url));
		this.callback = callback;
	}
}
