// Stand-in for Minecraft 26.1's Style.
package net.minecraft.network.chat;

public class Style {
	public static final Style EMPTY = new Style(false, false, false, false, false, null);
	private final boolean bold, italic, underlined, strikethrough, obfuscated;
	private final Integer color;

	private Style(boolean bold, boolean italic, boolean underlined, boolean strikethrough, boolean obfuscated, Integer color) {
		this.bold = bold;
		this.italic = italic;
		this.underlined = underlined;
		this.strikethrough = strikethrough;
		this.obfuscated = obfuscated;
		this.color = color;
	}

	/**
	 * Flags are primitive here, so passing null throws on unboxing, whereas Minecraft keeps null
	 * to mean the flag is unset.
	 */
	public Style withBold(Boolean bold) {
		return new Style(bold, italic, underlined, strikethrough, obfuscated, color);
	}

	public Style withItalic(Boolean italic) {
		return new Style(bold, italic, underlined, strikethrough, obfuscated, color);
	}

	public Style withUnderlined(Boolean underlined) {
		return new Style(bold, italic, underlined, strikethrough, obfuscated, color);
	}

	public Style withStrikethrough(Boolean strikethrough) {
		return new Style(bold, italic, underlined, strikethrough, obfuscated, color);
	}

	public Style withObfuscated(Boolean obfuscated) {
		return new Style(bold, italic, underlined, strikethrough, obfuscated, color);
	}

	public Style withColor(int color) {
		return new Style(bold, italic, underlined, strikethrough, obfuscated, color);
	}

	public boolean isBold() {
		return bold;
	}

	public boolean isItalic() {
		return italic;
	}

	public Integer getColor() {
		return color;
	}
}
