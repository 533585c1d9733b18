// Stand-in for Minecraft 26.1's Screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	public int width;
	public int height;
	protected final Font font = Minecraft.getInstance().font;

	/**
	 * The title is dropped here; Minecraft's Screen keeps it for getTitle.
	 */
	protected Screen(Component title) {
	}

	public void init(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public boolean isPauseScreen() {
		return true;
	}

	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
	}

	public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
	}

	public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
		return false;
	}
}
