// Stand-in for Minecraft 26.1's Font: a 9-pixel Java2D font, the one the stand-in draws with.
package net.minecraft.client.gui;

import java.awt.font.FontRenderContext;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

public class Font {
	public final int lineHeight = 9;

	java.awt.Font awtFont(Style style) {
		return new java.awt.Font(java.awt.Font.SANS_SERIF, (style.isBold() ? java.awt.Font.BOLD : 0) | (style.isItalic() ? java.awt.Font.ITALIC : 0), lineHeight);
	}

	public int width(Component text) {
		return (int) Math.ceil(awtFont(text.getStyle()).getStringBounds(text.getString(), new FontRenderContext(null, false, false)).getWidth());
	}
}
