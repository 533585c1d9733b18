// Stand-in for Minecraft 26.1's client: its player, window and open screen; the "use" key and a frame of the screen.
package net.minecraft.client;

import java.awt.image.BufferedImage;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
	private static final Minecraft instance = new Minecraft();
	public final Font font = new Font();
	/**
	 * The size and scale are fixed here, unlike a real window: 1280/2 by 720/2 gives the 640x360
	 * GUI the tests assume.
	 */
	private final Window window = new Window(1280, 720, 2);
	public Player player;
	public Screen screen;

	public static Minecraft getInstance() {
		return instance;
	}

	public Window getWindow() {
		return window;
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
		if (screen != null)
			screen.init(window.getGuiScaledWidth(), window.getGuiScaledHeight());
	}

	/**
	 * Uses the main hand only; Minecraft's version is private, returns nothing and tries both
	 * hands.
	 */
	public InputEvent.InteractionKeyMappingTriggered startUseItem() {
		InputEvent.InteractionKeyMappingTriggered event = NeoForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(1, InteractionHand.MAIN_HAND));
		if (!event.isCanceled())
			player.getItemInHand(event.getHand()).getItem().use(player.level(), player, event.getHand());
		return event;
	}

	public GuiGraphicsExtractor extractFrame() {
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(new BufferedImage(window.getWidth(), window.getHeight(), BufferedImage.TYPE_INT_ARGB), window.getGuiScale());
		screen.extractBackground(graphics, 0, 0, 0);
		screen.extractRenderState(graphics, 0, 0, 0);
		return graphics;
	}
}
