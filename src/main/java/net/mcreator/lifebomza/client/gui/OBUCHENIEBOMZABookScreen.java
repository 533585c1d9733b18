/*
 * Draws a scaled, two-panel guide book from a static table of categories, pages and positioned
 * visual elements, with a category list on the left and the current page on the right. Layout is
 * authored in fixed design units: updateLayout computes a scale and origin each frame, and sx/sy
 * turn design coordinates into screen pixels. Each render pass clears and rebuilds a list of
 * screen-pixel click regions, and mouseClicked hit-tests that list from the last entry backwards
 * to switch category, jump to a page, step pages or open a confirmed link. Text elements pass
 * through a small tag parser that yields styled per-character glyphs, which are word-wrapped and
 * clipped to the element box. categoryIndex and pageIndex are the navigation state that rendering
 * and input share.
 */
package net.mcreator.lifebomza.client.gui;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.ConfirmLinkScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Util;

import org.joml.Matrix3x2fStack;

public class OBUCHENIEBOMZABookScreen extends Screen {
	private static final int PAGE_W = 256;
	private static final int PAGE_H = 320;
	private static final int SIDEBAR_W = 140;
	private static final int GAP_W = 14;
	private static final int PAD = 5;
	/**
	 * Design canvas: 140 + 14 + 256 = 410 wide content, so DESIGN_W is 420 and DESIGN_H is 330
	 * once PAD is added on both sides.
	 */
	private static final int CONTENT_W = SIDEBAR_W + GAP_W + PAGE_W;
	private static final int DESIGN_W = CONTENT_W + PAD * 2;
	private static final int DESIGN_H = PAGE_H + PAD * 2;
	/**
	 * Default [size] value. buildGlyphs divides it by the font line height to get a glyph scale.
	 */
	private static final int DEFAULT_SIZE = 12;

	private static final boolean HIDE_NEXT_ARROW_AT_CATEGORY_END = false;

	/**
	 * Group 1 is the optional slash of a closing tag, group 2 the tag name and group 3 the
	 * optional argument after '='. For example, "[color=#FF0000]" gives "", "color", "#FF0000".
	 * Bracketed text with any other name does not match and stays as literal text.
	 */
	private static final Pattern TAG_PATTERN = Pattern.compile("\\[(/?)(b|i|u|s|obf|size|color|url|page)(?:=([^\\]]+))?\\]", Pattern.CASE_INSENSITIVE);

	/**
	 * Rectangles in screen pixels, rebuilt on every render. Entries added later win in
	 * mouseClicked because it searches from the end.
	 */
	private final List<ClickRegion> clickRegions = new ArrayList<>();
	/**
	 * Both indexes are clamped by currentPage before use, so they may briefly hold out-of-range
	 * values after a selection.
	 */
	private int categoryIndex = 0;
	private int pageIndex = 0;
	/**
	 * Written by updateLayout at the start of each render and read by every design-to-screen
	 * conversion.
	 */
	private float uiScale = 1.0F;
	private int originX = 0;
	private int originY = 0;

	public OBUCHENIEBOMZABookScreen() {
		super(Component.literal("Обучение бомжа"));
	}

	@Override
	public boolean isPauseScreen() {
		return false;
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		// Regions from the previous frame would carry stale positions after a resize or page
		// change, so the list is emptied before anything is drawn.
		this.clickRegions.clear();
		// Must run before any sx/sy call in this pass, because they read uiScale and the origin.
		this.updateLayout();

		// Category sidebar on the left, page panel on the right.
		int startX = PAD;
		int pageX = startX + SIDEBAR_W + GAP_W;
		int pageY = PAD;

		// Sidebar frame and inset, then the page border and parchment. Fill order sets the
		// stacking, so these come before any text.
		fillD(graphics, startX, pageY, startX + SIDEBAR_W, pageY + PAGE_H, 0xEE28231F);
		fillD(graphics, startX + 5, pageY + 5, startX + SIDEBAR_W - 5, pageY + PAGE_H - 5, 0xFF342D27);
		fillD(graphics, pageX - 3, pageY - 3, pageX + PAGE_W + 3, pageY + PAGE_H + 3, 0xFF6C5033);
		fillD(graphics, pageX, pageY, pageX + PAGE_W, pageY + PAGE_H, 0xFFFFF4D6);

		drawCenteredD(graphics, Component.literal("Обучение бомжа"), startX + SIDEBAR_W / 2, pageY + 16, 0xFFFFE5B8);
		// Category rows start 13 units inside the sidebar and 42 below its top, under the title.
		this.renderCategories(graphics, startX + 13, pageY + 42, SIDEBAR_W - 26);

		Page page = this.currentPage();
		// Reached when there are no categories or the selected category has no pages. The page
		// counter and arrows are skipped in that case.
		if (page == null) {
			drawCenteredD(graphics, Component.literal("No pages"), pageX + PAGE_W / 2, pageY + 32, 0xFF4B3929);
			return;
		}

		if (page.showTitle) {
			drawCenteredD(graphics, Component.literal(page.title), pageX + PAGE_W / 2, pageY + 17, 0xFF38291E);
			fillD(graphics, pageX + 14, pageY + 33, pageX + PAGE_W - 14, pageY + 34, 0xFFDDCDAA);
		}

		// Elements paint in array order, so later ones cover earlier ones. Their click regions are
		// also added later and take priority.
		for (VisualElement element : page.elements) {
			this.renderElement(graphics, element, pageX, pageY);
		}

		// Runs after the elements so that fallback arrows and the page counter draw on top of page
		// content.
		this.renderNavigation(graphics, pageX, pageY);
	}

	@Override
	public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		graphics.fill(0, 0, this.width, this.height, 0xB0100D0B);
	}

	private void updateLayout() {
		float availableW = Math.max(1.0F, this.width - 6.0F);
		float availableH = Math.max(1.0F, this.height - 6.0F);
		// Fits the whole design into the window minus a 3-pixel margin on each side, never
		// enlarging past 1 and never going below 0.05. Example: a 320x240 screen gives 314/420 ≈
		// 0.748 and 234/330 ≈ 0.709, so uiScale is 0.709.
		this.uiScale = Math.max(0.05F, Math.min(1.0F, Math.min(availableW / DESIGN_W, availableH / DESIGN_H)));
		// Centers the scaled canvas but keeps at least 3 pixels from the edge. Continuing the
		// example, (320 - 420 × 0.709) / 2 ≈ 11.1 rounds to 11.
		this.originX = Math.max(3, Math.round((this.width - DESIGN_W * this.uiScale) / 2.0F));
		this.originY = Math.max(3, Math.round((this.height - DESIGN_H * this.uiScale) / 2.0F));
	}

	/**
	 * Each coordinate is rounded on its own. For that reason callers derive sizes as sx(x + w) -
	 * sx(x) instead of scaling w, which keeps adjacent edges from drifting apart.
	 */
	private int sx(int designX) {
		return this.originX + Math.round(designX * this.uiScale);
	}

	private int sy(int designY) {
		return this.originY + Math.round(designY * this.uiScale);
	}

	private int sd(int designSize) {
		return Math.max(1, Math.round(designSize * this.uiScale));
	}

	private void fillD(GuiGraphicsExtractor graphics, int x1, int y1, int x2, int y2, int color) {
		graphics.fill(this.sx(x1), this.sy(y1), this.sx(x2), this.sy(y2), color);
	}

	/**
	 * Snaps a text scale to a whole number of physical pixels per font pixel, so glyphs stay
	 * sharp. Example: with GUI scale 2 and a requested 0.709, 1.418 rounds to 1 and the result is
	 * 0.5; a request of 1.0 gives 2 / 2 = 1.
	 */
	private float crispTextScale(float requested) {
		double guiScale = Math.max(1.0, Minecraft.getInstance().getWindow().getGuiScale());
		int physicalScale = Math.max(1, (int) Math.round(Math.max(0.05F, requested) * guiScale));
		return (float) (physicalScale / guiScale);
	}

	/**
	 * Translates to the screen point first and then scales, so the text is drawn at 0,0 in the
	 * scaled frame and its size does not shift its position.
	 */
	private void drawTextD(GuiGraphicsExtractor graphics, Component text, int x, int y, int color) {
		float scale = this.crispTextScale(this.uiScale);
		Matrix3x2fStack pose = graphics.pose();
		pose.pushMatrix();
		pose.translate(this.sx(x), this.sy(y));
		pose.scale(scale, scale);
		graphics.text(this.font, text, 0, 0, color, false);
		pose.popMatrix();
	}

	private void drawCenteredD(GuiGraphicsExtractor graphics, Component text, int centerX, int y, int color) {
		float scale = this.crispTextScale(this.uiScale);
		Matrix3x2fStack pose = graphics.pose();
		pose.pushMatrix();
		pose.translate(this.sx(centerX), this.sy(y));
		pose.scale(scale, scale);
		// The half-width offset is in unscaled font units, so the pose scale shrinks it along with
		// the glyphs and the text stays centered.
		graphics.text(this.font, text, -this.font.width(text) / 2, 0, color, false);
		pose.popMatrix();
	}

	/**
	 * Converts a design-unit box to screen pixels, with width and height of at least 1.
	 */
	private void addClickRegion(int x, int y, int w, int h, String type, String target) {
		int rx = this.sx(x);
		int ry = this.sy(y);
		int rw = Math.max(1, this.sx(x + w) - rx);
		int rh = Math.max(1, this.sy(y + h) - ry);
		this.clickRegions.add(new ClickRegion(rx, ry, rw, rh, type, target));
	}

	/**
	 * For rich text, whose glyph positions are already tracked in screen pixels, so no conversion
	 * is applied.
	 */
	private void addScreenClickRegion(int x, int y, int w, int h, String type, String target) {
		this.clickRegions.add(new ClickRegion(x, y, Math.max(1, w), Math.max(1, h), type, target));
	}

	private void enableDesignScissor(GuiGraphicsExtractor graphics, int x, int y, int w, int h) {
		int x1 = this.sx(x);
		int y1 = this.sy(y);
		int x2 = this.sx(x + w);
		int y2 = this.sy(y + h);
		// The max calls keep the clip rectangle at least one pixel wide and tall even when
		// rounding collapses the box.
		graphics.enableScissor(x1, y1, Math.max(x1 + 1, x2), Math.max(y1 + 1, y2));
	}

	/**
	 * Rows are 23 design units apart. With the call's y of 47, the cut-off is 47 + 320 - 72 = 295:
	 * the row at 277 is drawn, cy becomes 300 and the loop stops, so at most 11 categories appear.
	 */
	private void renderCategories(GuiGraphicsExtractor graphics, int x, int y, int w) {
		int cy = y;
		for (int i = 0; i < CATEGORIES.length; i++) {
			Category category = CATEGORIES[i];
			boolean selected = i == this.categoryIndex;
			fillD(graphics, x - 4, cy - 4, x + w + 4, cy + 15, selected ? 0xFF5C4A3A : 0x00101010);
			drawTextD(graphics, Component.literal(category.name), x, cy, selected ? 0xFFFFE8B8 : 0xFFD7C4A5);
			// The 19-unit-tall region matches the highlight fill from cy - 4 to cy + 15, so the
			// whole row is clickable.
			this.addClickRegion(x - 4, cy - 4, w + 8, 19, "category", category.id);
			cy += 23;
			if (cy > y + PAGE_H - 72) break;
		}
	}

	private void renderElement(GuiGraphicsExtractor graphics, VisualElement element, int pageX, int pageY) {
		// Element coordinates are relative to the page panel's top-left corner.
		int x = pageX + element.x;
		int y = pageY + element.y;
		int w = Math.max(1, element.width);
		int h = Math.max(1, element.height);

		switch (element.type) {
			case "TEXT" -> {
				// The clip keeps wrapped text from spilling out of the element box. It is turned
				// off straight after, so later drawing is not clipped.
				this.enableDesignScissor(graphics, x, y, w, h);
				this.renderRichTextBlock(graphics, element.content, x, y, w, h, element.align);
				graphics.disableScissor();
			}
			case "IMAGE" -> this.renderImage(graphics, element.mediaName, x, y, w, h);
			// The file name is chosen by time, so the frame changes between renders without any
			// stored animation state.
			case "GIF" -> this.renderImage(graphics, this.currentFrame(element), x, y, w, h);
			case "BUTTON" -> {
				this.renderButton(graphics, element, x, y, w, h);
				// A non-blank target page id takes precedence. Otherwise the button selects the
				// target category by id.
				this.addClickRegion(x, y, w, h, element.targetPageId.isBlank() ? "category" : "page", element.targetPageId.isBlank() ? element.targetCategoryId : element.targetPageId);
			}
			case "NAV_PREV" -> {
				// When no previous page exists anywhere in the book, the arrow is neither drawn
				// nor clickable.
				if (this.canAdvance(-1)) {
					this.renderNavigationArrow(graphics, element, x, y, w, h, false);
					this.addClickRegion(x, y, w, h, "nav", "prev");
				}
			}
			case "NAV_NEXT" -> {
				if (this.canAdvance(1)) {
					this.renderNavigationArrow(graphics, element, x, y, w, h, true);
					this.addClickRegion(x, y, w, h, "nav", "next");
				}
			}
		}
	}


	private void renderButton(GuiGraphicsExtractor graphics, VisualElement element, int x, int y, int w, int h) {
		// Any colour that is not exactly #RRGGBB falls back to the built-in default.
		int bg = parseHexColor(element.buttonBackgroundColor, 0xFF8A6846);
		int border = parseHexColor(element.buttonBorderColor, 0xFF6D5237);
		int textColor = parseHexColor(element.buttonTextColor, 0xFFFFEDC5);
		boolean hasImage = element.buttonImageName != null && !element.buttonImageName.isBlank();
		// An image becomes the button background either through the BACKGROUND mode or through the
		// IMAGE style.
		boolean backgroundImage = hasImage && ("BACKGROUND".equals(element.buttonImageMode) || "IMAGE".equals(element.buttonStyle));

		if (backgroundImage) {
			this.renderResourceImage(graphics, element.buttonImageName, element.buttonImageType, x, y, w, h);
		}

		// Any unlisted style, CLASSIC included, takes the default branch. Without an image it
		// fills the border colour and then the background inset by 2 units; with a background
		// image it draws only a 1-unit border.
		switch (element.buttonStyle) {
			default -> {
				if (!backgroundImage) {
					fillD(graphics, x, y, x + w, y + h, border);
					if (w > 4 && h > 4) fillD(graphics, x + 2, y + 2, x + w - 2, y + h - 2, bg);
				} else {
					this.drawButtonBorder(graphics, x, y, w, h, border, 1);
				}
			}
			case "FLAT" -> {
				if (!backgroundImage) fillD(graphics, x, y, x + w, y + h, bg);
				this.drawButtonBorder(graphics, x, y, w, h, border, 1);
			}
			// OUTLINE never fills, whether or not an image is present, and uses a 2-unit border.
			case "OUTLINE" -> this.drawButtonBorder(graphics, x, y, w, h, border, 2);
			case "TRANSPARENT" -> { }
			case "IMAGE" -> {
				if (!backgroundImage) fillD(graphics, x, y, x + w, y + h, bg);
				this.drawButtonBorder(graphics, x, y, w, h, border, 1);
			}
		}

		int textLeft = x + 4;
		int textRight = x + w - 4;
		if (hasImage && "ICON_LEFT".equals(element.buttonImageMode)) {
			// Icon side is min(24, w/3), capped at h - 6, then floored at 4. Example: w = 120, h =
			// 20 gives 40 → 24 → 14; iy is y + 3 and textLeft moves to x + 22.
			int icon = Math.max(4, Math.min(h - 6, Math.min(24, w / 3)));
			int iy = y + Math.max(2, (h - icon) / 2);
			this.renderResourceImage(graphics, element.buttonImageName, element.buttonImageType, x + 4, iy, icon, icon);
			textLeft += icon + 4;
		}

		Component label = Component.literal(element.label == null ? "Button" : element.label);
		int available = Math.max(1, textRight - textLeft);
		float labelScale = this.crispTextScale(this.uiScale);
		// Converts the crisp on-screen label width back into design units, so it can be compared
		// with the available design-unit width.
		int logicalLabelWidth = Math.max(1, Math.round((this.font.width(label) * labelScale) / Math.max(0.05F, this.uiScale)));
		int center = textLeft + available / 2;
		// An over-wide label is re-centered so that its left edge sits at textLeft. It then
		// overflows to the right instead of past the left side.
		if (logicalLabelWidth > available) {
			center = textLeft + logicalLabelWidth / 2;
		}
		this.drawCenteredD(graphics, label, center, y + Math.max(2, (h - this.font.lineHeight) / 2), textColor);
	}

	/**
	 * Each pass draws one ring one unit further inside, so a thickness of 2 gives two nested
	 * 1-unit frames.
	 */
	private void drawButtonBorder(GuiGraphicsExtractor graphics, int x, int y, int w, int h, int color, int thickness) {
		for (int i = 0; i < thickness; i++) {
			fillD(graphics, x + i, y + i, x + w - i, y + i + 1, color);
			fillD(graphics, x + i, y + h - i - 1, x + w - i, y + h - i, color);
			fillD(graphics, x + i, y + i, x + i + 1, y + h - i, color);
			fillD(graphics, x + w - i - 1, y + i, x + w - i, y + h - i, color);
		}
	}

	/**
	 * Accepts only #RRGGBB and forces full alpha. For example, "#8A6846" becomes 0xFF8A6846.
	 */
	private static int parseHexColor(String value, int fallback) {
		try {
			if (value == null || !value.matches("#[0-9a-fA-F]{6}")) return fallback;
			return 0xFF000000 | Integer.parseInt(value.substring(1), 16);
		} catch (Exception ignored) {
			return fallback;
		}
	}

	/**
	 * Loads textures/screens/<name>.png from the mod's namespace. Passing the region size as the
	 * texture size maps UV 0..1 onto the box, so the whole image is stretched to fit it.
	 */
	private void renderImage(GuiGraphicsExtractor graphics, String name, int x, int y, int w, int h) {
		if (name == null || name.isBlank()) return;
		Identifier texture = Identifier.fromNamespaceAndPath("lifebomza", "textures/screens/" + name + ".png");
		int rx = this.sx(x);
		int ry = this.sy(y);
		int rw = Math.max(1, this.sx(x + w) - rx);
		int rh = Math.max(1, this.sy(y + h) - ry);
		graphics.blit(RenderPipelines.GUI_TEXTURED, texture, rx, ry, 0.0F, 0.0F, rw, rh, rw, rh);
	}

	private String currentFrame(VisualElement element) {
		if (element.frames.length == 0) return "";
		// The frame counter is wall-clock milliseconds divided by the delay, which is at least 20
		// ms. Example: a delay of 100, 4 frames and time 1234 gives 12 % 4 = frame 0.
		long frame = System.currentTimeMillis() / Math.max(20, element.frameDelay);
		return element.frames[(int) (frame % element.frames.length)];
	}

	private void renderResourceImage(GuiGraphicsExtractor graphics, String name, String typeName, int x, int y, int w, int h) {
		if (name == null || name.isBlank()) return;
		String namespace = "lifebomza";
		String pathName = name;
		int colon = name.indexOf(':');
		// Requiring colon > 0 means a leading colon keeps the default namespace.
		// "minecraft:diamond" with type ITEM resolves to minecraft:textures/item/diamond.png.
		if (colon > 0) {
			namespace = name.substring(0, colon);
			pathName = name.substring(colon + 1);
		}
		// A null or unknown type reads from the screens folder.
		String folder = switch (typeName == null ? "SCREEN" : typeName) {
			case "ITEM" -> "item";
			case "BLOCK" -> "block";
			default -> "screens";
		};
		Identifier texture = Identifier.fromNamespaceAndPath(namespace, "textures/" + folder + "/" + pathName + ".png");
		int rx = this.sx(x);
		int ry = this.sy(y);
		int rw = Math.max(1, this.sx(x + w) - rx);
		int rh = Math.max(1, this.sy(y + h) - ry);
		graphics.blit(RenderPipelines.GUI_TEXTURED, texture, rx, ry, 0.0F, 0.0F, rw, rh, rw, rh);
	}

	private void renderNavigation(GuiGraphicsExtractor graphics, int pageX, int pageY) {
		Page page = this.currentPage();
		if (page != null) {
			// The built-in arrow appears only when movement is possible and the page defines no
			// arrow of its own, which avoids drawing two.
			if (this.canAdvance(-1) && !this.hasNavigationElement(page, "NAV_PREV")) {
				VisualElement fallback = this.defaultNavigationElement(false);
				this.renderNavigationArrow(graphics, fallback, pageX + fallback.x, pageY + fallback.y, fallback.width, fallback.height, false);
				this.addClickRegion(pageX + fallback.x, pageY + fallback.y, fallback.width, fallback.height, "nav", "prev");
			}
			if (this.canAdvance(1) && !this.hasNavigationElement(page, "NAV_NEXT")) {
				VisualElement fallback = this.defaultNavigationElement(true);
				this.renderNavigationArrow(graphics, fallback, pageX + fallback.x, pageY + fallback.y, fallback.width, fallback.height, true);
				this.addClickRegion(pageX + fallback.x, pageY + fallback.y, fallback.width, fallback.height, "nav", "next");
			}
		}
		// The counter counts pages within the current category, not across the whole book.
		drawCenteredD(graphics, Component.literal((this.pageIndex + 1) + " / " + CATEGORIES[this.categoryIndex].pages.length), pageX + PAGE_W / 2, pageY + PAGE_H - 14, 0xFF806B52);
	}

	private boolean hasNavigationElement(Page page, String type) {
		for (VisualElement element : page.elements) {
			if (type.equals(element.type)) return true;
		}
		return false;
	}

	private VisualElement defaultNavigationElement(boolean next) {
		// Same placement and look as the arrows in the page table: 18×18 at (12 or 226, 278),
		// transparent style, with LEFT alignment, which selects a chevron.
		return new VisualElement(next ? "NAV_NEXT" : "NAV_PREV", next ? PAGE_W - 30 : 12, PAGE_H - 42, 18, 18, "", "LEFT", "", new String[0], 100, "", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE");
	}


	private void renderNavigationArrow(GuiGraphicsExtractor graphics, VisualElement element, int x, int y, int w, int h, boolean right) {
		int bg = parseHexColor(element.buttonBackgroundColor, 0xFFFFF4D6);
		int border = parseHexColor(element.buttonBorderColor, 0xFF6D5237);
		int icon = parseHexColor(element.buttonTextColor, 0xFF6A5842);
		boolean hasImage = element.buttonImageName != null && !element.buttonImageName.isBlank();

		// An image replaces the arrow entirely. No background and no glyph are drawn.
		if ("IMAGE".equals(element.buttonStyle) && hasImage) {
			this.renderResourceImage(graphics, element.buttonImageName, element.buttonImageType, x, y, w, h);
			return;
		}

		// Styles other than CLASSIC, FLAT and OUTLINE paint no background, only the arrow glyph.
		switch (element.buttonStyle) {
			case "CLASSIC" -> {
				fillD(graphics, x, y, x + w, y + h, border);
				if (w > 4 && h > 4) fillD(graphics, x + 2, y + 2, x + w - 2, y + h - 2, bg);
			}
			case "FLAT" -> fillD(graphics, x, y, x + w, y + h, bg);
			case "OUTLINE" -> this.drawButtonBorder(graphics, x, y, w, h, border, 1);
			default -> { }
		}

		// The align field is reused here to pick the arrow shape.
		String glyphStyle = switch (element.align) {
			case "CENTER" -> "TRIANGLE";
			case "RIGHT" -> "DOUBLE";
			default -> "CHEVRON";
		};
		this.paintNavigationGlyphD(graphics, x, y, w, h, right, glyphStyle, icon);
	}

	private void paintNavigationGlyphD(GuiGraphicsExtractor graphics, int x, int y, int w, int h, boolean right, String style, int color) {
		int rx = this.sx(x);
		int ry = this.sy(y);
		// Works directly in screen pixels, at least 3 on each side. At scale 1 an 18-unit box
		// gives radius 6, thickness 2 and a center 9 pixels in.
		int rw = Math.max(3, this.sx(x + w) - rx);
		int rh = Math.max(3, this.sy(y + h) - ry);
		int cx = rx + rw / 2;
		int cy = ry + rh / 2;
		int radius = Math.max(2, Math.min(rw, rh) / 3);
		int thickness = Math.max(1, Math.min(rw, rh) / 9);

		if ("TRIANGLE".equals(style)) {
			int diameter = radius * 2;
			// Draws columns from the flat base toward the tip, with the half-height dropping by
			// one every two steps. With radius 6, step 0 is 13 pixels tall and step 12 is 1 pixel.
			for (int step = 0; step <= diameter; step++) {
				int px = right ? cx - radius + step : cx + radius - step;
				int half = Math.max(0, radius - step / 2);
				graphics.fill(px, cy - half, px + thickness, cy + half + 1, color);
			}
			return;
		}

		this.paintChevronStrokeScreen(graphics, cx, cy, radius, thickness, right, color, 0);
		if ("DOUBLE".equals(style)) {
			// The second chevron is shifted toward the tail: left for a right arrow, right for a
			// left one. With radius 6 the shift is 4 pixels.
			int offset = Math.max(2, radius / 2 + 1);
			this.paintChevronStrokeScreen(graphics, cx, cy, radius, thickness, right, color, right ? -offset : offset);
		}
	}

	private void paintChevronStrokeScreen(GuiGraphicsExtractor graphics, int cx, int cy, int radius, int thickness, boolean right, int color, int offset) {
		for (int i = 0; i <= radius; i++) {
			// The arms run from x = cx - radius/2 to cx + radius/2. The upper arm moves down from
			// cy - radius and the lower arm moves up from cy + radius, and they meet at the tip.
			int px = (right ? cx - radius / 2 + i : cx + radius / 2 - i) + offset;
			graphics.fill(px, cy - radius + i, px + thickness, cy - radius + i + thickness, color);
			graphics.fill(px, cy + radius - i, px + thickness, cy + radius - i + thickness, color);
		}
	}

	/**
	 * Walks across category boundaries and skips empty categories. Example with page counts [2,
	 * 1]: from (0,1), +1 moves to (1,0), so true; from (1,0), +1 runs past the last category, so
	 * false; from (1,0), -1 lands on (0,1), so true.
	 */
	private boolean canAdvance(int delta) {
		if (CATEGORIES.length == 0) return false;
		int c = this.categoryIndex;
		int p = this.pageIndex + delta;
		if (delta > 0) {
			while (c < CATEGORIES.length && p >= CATEGORIES[c].pages.length) { c++; p = 0; }
			return c < CATEGORIES.length;
		}
		// An empty category sets p to -1, so the loop keeps stepping back past it.
		while (c >= 0 && p < 0) { c--; if (c >= 0) p = CATEGORIES[c].pages.length - 1; }
		return c >= 0;
	}

	private void renderRichTextBlock(GuiGraphicsExtractor graphics, String markup, int x, int y, int width, int height, String align) {
		// Null markup is treated as empty, which yields one empty line.
		List<Glyph> glyphs = this.buildGlyphs(markup == null ? "" : markup);
		List<Line> lines = this.wrapGlyphs(glyphs, Math.max(1, width));
		int cy = y;
		for (Line current : lines) {
			// Lines that start at or below the bottom of the box are not drawn.
			if (cy >= y + height) break;
			int offset = 0;
			if ("CENTER".equals(align)) offset = Math.max(0, (width - current.width) / 2);
			else if ("RIGHT".equals(align)) offset = Math.max(0, width - current.width);
			// The screen start is computed once per line and then advanced by crisp per-glyph
			// pixel widths. Drawing therefore follows the same widths that wrapGlyphs measured.
			int screenCx = this.sx(x + offset);
			int screenCy = this.sy(cy);
			for (Glyph glyph : current.glyphs) {
				// A glyph taller than the remaining space ends that line's drawing, so partial
				// text cannot overhang the box.
				if (cy + glyph.height > y + height) break;
				float screenScale = this.crispTextScale(glyph.scale * this.uiScale);
				Matrix3x2fStack pose = graphics.pose();
				pose.pushMatrix();
				pose.translate(screenCx, screenCy);
				pose.scale(screenScale, screenScale);
				graphics.text(this.font, glyph.component, 0, 0, 0xFF38291E, false);
				pose.popMatrix();
				int screenAdvance = this.glyphScreenAdvance(glyph.component, glyph.scale);
				int screenHeight = this.glyphScreenHeight(glyph.scale);
				// Only link glyphs get regions, and whitespace is skipped. The gaps between words
				// in a link are therefore not clickable.
				if (glyph.actionType != null && !glyph.raw.isBlank()) {
					this.addScreenClickRegion(screenCx, screenCy, screenAdvance, screenHeight, glyph.actionType, glyph.actionTarget);
				}
				screenCx += screenAdvance;
			}
			// Lines advance by at least 10 units. Lines with no glyphs have height 0, so blank
			// lines from consecutive newlines take exactly 10.
			cy += Math.max(10, current.height);
		}
	}

	private int glyphScreenAdvance(Component component, float designScale) {
		float screenScale = this.crispTextScale(designScale * this.uiScale);
		int advance = Math.max(1, (int) Math.ceil(this.font.width(component) * screenScale));
		// Adds a one-pixel margin when the layout is scaled down.
		if (this.uiScale < 0.999F) advance += 1;
		return advance;
	}

	private int glyphScreenHeight(float designScale) {
		float screenScale = this.crispTextScale(designScale * this.uiScale);
		return Math.max(1, (int) Math.ceil(this.font.lineHeight * screenScale) + (this.uiScale < 0.999F ? 1 : 0));
	}

	/**
	 * Greedy word wrap in design units. Whitespace at the start of a line is dropped. Whitespace
	 * that would overflow ends the line and is itself discarded.
	 */
	private List<Line> wrapGlyphs(List<Glyph> glyphs, int maxWidth) {
		List<Line> lines = new ArrayList<>();
		Line current = new Line();
		int i = 0;
		while (i < glyphs.size()) {
			Glyph glyph = glyphs.get(i);
			if (glyph.newline) {
				lines.add(current);
				current = new Line();
				i++;
				continue;
			}
			// Newline glyphs are also blank, but they are handled above before this check.
			if (glyph.raw.isBlank()) {
				if (!current.glyphs.isEmpty()) {
					if (current.width + glyph.width > maxWidth) {
						lines.add(current);
						current = new Line();
					} else {
						current.add(glyph);
					}
				}
				i++;
				continue;
			}
			// Collects the run of glyphs up to the next whitespace or newline and sums their
			// widths.
			List<Glyph> word = new ArrayList<>();
			int wordWidth = 0;
			int j = i;
			while (j < glyphs.size()) {
				Glyph next = glyphs.get(j);
				if (next.newline || next.raw.isBlank()) break;
				word.add(next);
				wordWidth += next.width;
				j++;
			}
			// A word that does not fit on a non-empty line moves to a fresh line.
			if (!current.glyphs.isEmpty() && current.width + wordWidth > maxWidth) {
				lines.add(current);
				current = new Line();
			}
			if (wordWidth <= maxWidth) {
				for (Glyph part : word) current.add(part);
			} else {
				// A word wider than the whole box is broken at glyph boundaries, wrapping whenever
				// the next glyph would overflow.
				for (Glyph part : word) {
					if (!current.glyphs.isEmpty() && current.width + part.width > maxWidth) {
						lines.add(current);
						current = new Line();
					}
					current.add(part);
				}
			}
			i = j;
		}
		// The final line is always added, so empty input still yields one empty line.
		lines.add(current);
		return lines;
	}

	private List<Glyph> buildGlyphs(String markup) {
		List<Glyph> result = new ArrayList<>();
		for (RichToken token : parse(markup)) {
			State state = token.state;
			// Glyph scale is the requested size over the font line height. With Minecraft's
			// 9-pixel line, size 12 gives about 1.33 and size 6 gives about 0.67.
			float designScale = Math.max(0.05F, (float) state.size / this.font.lineHeight);
			for (int i = 0; i < token.text.length(); i++) {
				char ch = token.text.charAt(i);
				// Dropping '\r' makes "\r\n" produce a single line break.
				if (ch == '\r') continue;
				if (ch == '\n') {
					// Newlines keep a fixed line height.
					result.add(new Glyph("", Component.empty(), 1.0F, 0, DEFAULT_SIZE - 2, true, null, null));
					continue;
				}
				String raw = String.valueOf(ch);
				Component component = this.styledComponent(raw, state);
				int screenAdvance = this.glyphScreenAdvance(component, designScale);
				int screenHeight = this.glyphScreenHeight(designScale);
				// The width is taken back from the crisp screen advance rather than computed from
				// size alone. Wrapping then matches drawing: 6 screen pixels at uiScale 0.5 become
				// 12 design units.
				int gw = Math.max(1, (int) Math.ceil(screenAdvance / Math.max(0.05F, this.uiScale)));
				int gh = Math.max(1, (int) Math.ceil(screenHeight / Math.max(0.05F, this.uiScale)));
				result.add(new Glyph(raw, component, designScale, gw, gh, false, state.actionType, state.actionTarget));
			}
		}
		return result;
	}

	private Component styledComponent(String text, State state) {
		// Link text is always underlined and gets a fixed blue when no colour tag applies.
		Style style = Style.EMPTY
				.withBold(state.bold)
				.withItalic(state.italic)
				.withUnderlined(state.underline || state.actionType != null)
				.withStrikethrough(state.strike)
				.withObfuscated(state.obfuscated);
		if (state.color != null) style = style.withColor(state.color);
		else if (state.actionType != null) style = style.withColor(0x2F62C9);
		return Component.literal(text).withStyle(style);
	}

	/**
	 * Each opening tag pushes the state that came before it. Any closing tag pops the most recent
	 * frame whatever its name, so "[b]a[/i]b" still ends bold. A close with an empty stack is
	 * ignored.
	 */
	private static List<RichToken> parse(String markup) {
		List<RichToken> tokens = new ArrayList<>();
		Deque<StateFrame> stack = new ArrayDeque<>();
		State state = new State();
		Matcher matcher = TAG_PATTERN.matcher(markup);
		int last = 0;
		while (matcher.find()) {
			// Each token gets its own snapshot, so later tags cannot change the style of text
			// already emitted.
			if (matcher.start() > last) tokens.add(new RichToken(markup.substring(last, matcher.start()), state.copy()));
			boolean closing = !matcher.group(1).isEmpty();
			String tag = matcher.group(2).toLowerCase(Locale.ROOT);
			String arg = matcher.group(3);
			if (closing) {
				if (!stack.isEmpty()) state = stack.pop().previous;
			} else {
				// The pre-tag state is saved before the tag changes anything, so the matching
				// close restores it exactly.
				stack.push(new StateFrame(tag, state.copy()));
				switch (tag) {
					case "b" -> state.bold = true;
					case "i" -> state.italic = true;
					case "u" -> state.underline = true;
					case "s" -> state.strike = true;
					case "obf" -> state.obfuscated = true;
					// Clamped to 6..48, so [size=100] becomes 48. A missing or non-numeric
					// argument gives 12.
					case "size" -> state.size = safeInt(arg, DEFAULT_SIZE, 6, 48);
					// An invalid argument sets the colour to null, which also drops any outer
					// colour for the enclosed text.
					case "color" -> state.color = parseColor(arg);
					case "url" -> {
						state.actionType = "url";
						// A url tag with no argument leaves an empty target, which mouseClicked
						// will not open because of the scheme check.
						state.actionTarget = arg == null ? "" : arg;
					}
					case "page" -> {
						state.actionType = "page";
						state.actionTarget = arg == null ? "" : arg;
					}
				}
			}
			last = matcher.end();
		}
		if (last < markup.length()) tokens.add(new RichToken(markup.substring(last), state.copy()));
		return tokens;
	}

	/**
	 * Returns plain RGB without alpha. Style.withColor takes an RGB value.
	 */
	private static Integer parseColor(String color) {
		try {
			if (color == null || !color.matches("#[0-9a-fA-F]{6}")) return null;
			return Integer.parseInt(color.substring(1), 16);
		} catch (Exception ignored) {
			return null;
		}
	}

	/**
	 * A null argument makes parseInt throw, so absent arguments also get the fallback.
	 */
	private static int safeInt(String value, int fallback, int min, int max) {
		try {
			return Math.max(min, Math.min(max, Integer.parseInt(value)));
		} catch (Exception ignored) {
			return fallback;
		}
	}

	/**
	 * Has a side effect: both indexes are clamped into range. pageIndex is left untouched when the
	 * category is empty.
	 */
	private Page currentPage() {
		if (CATEGORIES.length == 0) return null;
		this.categoryIndex = Math.max(0, Math.min(this.categoryIndex, CATEGORIES.length - 1));
		Category category = CATEGORIES[this.categoryIndex];
		if (category.pages.length == 0) return null;
		this.pageIndex = Math.max(0, Math.min(this.pageIndex, category.pages.length - 1));
		return category.pages[this.pageIndex];
	}

	/**
	 * An unknown id changes nothing. A match always restarts at the category's first page.
	 */
	private void selectCategoryById(String id) {
		for (int i = 0; i < CATEGORIES.length; i++) {
			if (CATEGORIES[i].id.equals(id)) {
				this.categoryIndex = i;
				this.pageIndex = 0;
				return;
			}
		}
	}

	/**
	 * Takes the first page with a matching id, searching categories in order. An unknown id leaves
	 * the position unchanged.
	 */
	private void selectPageById(String id) {
		for (int c = 0; c < CATEGORIES.length; c++) {
			Category category = CATEGORIES[c];
			for (int p = 0; p < category.pages.length; p++) {
				if (category.pages[p].id.equals(id)) {
					this.categoryIndex = c;
					this.pageIndex = p;
					return;
				}
			}
		}
	}

	/**
	 * Repeats the canAdvance walk but commits the result. The early return means the loops below
	 * always end in range.
	 */
	private void advancePage(int delta) {
		if (!this.canAdvance(delta)) return;
		int c = this.categoryIndex;
		int p = this.pageIndex + delta;
		if (delta > 0) {
			while (c < CATEGORIES.length && p >= CATEGORIES[c].pages.length) { c++; p = 0; }
			if (c >= CATEGORIES.length) return;
		} else {
			while (c >= 0 && p < 0) { c--; if (c >= 0) p = CATEGORIES[c].pages.length - 1; }
			if (c < 0) return;
		}
		this.categoryIndex = c;
		this.pageIndex = p;
	}

	private void openExternalLinkWithWarning(String url) {
		Minecraft minecraft = Minecraft.getInstance();
		// Whether the link is confirmed or declined, the callback returns to this book, so the
		// current page is kept.
		minecraft.setScreen(new ConfirmLinkScreen(confirmed -> {
			if (confirmed) Util.getPlatform().openUri(url);
			minecraft.setScreen(this);
		}, url, false));
	}

	@Override
	public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
		double mouseX = event.x();
		double mouseY = event.y();
		if (event.button() == 0) {
			// Searches from the last region added, so the topmost element wins. The first hit
			// consumes the click even when its type matches no case.
			for (int i = this.clickRegions.size() - 1; i >= 0; i--) {
				ClickRegion region = this.clickRegions.get(i);
				if (!region.contains(mouseX, mouseY)) continue;
				switch (region.type) {
					case "category" -> this.selectCategoryById(region.target);
					case "page" -> this.selectPageById(region.target);
					case "nav" -> this.advancePage("next".equals(region.target) ? 1 : -1);
					case "url" -> {
						// Only http and https targets are offered for opening.
						if (region.target.startsWith("https://") || region.target.startsWith("http://")) this.openExternalLinkWithWarning(region.target);
					}
				}
				return true;
			}
		}
		// Clicks with other buttons, or outside every region, go to the default Screen handling.
		return super.mouseClicked(event, doubleClick);
	}

	/**
	 * Book content. Element coordinates are design units relative to the page panel. Category and
	 * page ids are what BUTTON targets and [page] links look up.
	 */
	private static final Category[] CATEGORIES = {
			new Category("6340e25e-64b8-4f4a-b23a-e4135613b36d", "Основное", new Page[] {new Page("6ec36efb-8c19-4dae-b19d-aec301550973", "Начало", true, new VisualElement[] {new VisualElement("TEXT", 18, 48, 220, 220, "Привет! Добро пожаловать в этот мир, мы решили отобрать именно тебя чтобы ты попробовал жить бомжом!\r\nСледуй страницам!", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"), new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"), new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE")}), new Page("40e2896e-12f6-4261-923a-30065865623b", "Что надо", true, new VisualElement[] {new VisualElement("TEXT", 18, 48, 220, 220, "Конечно же без ресурсов этот мир не покорить, следуй этому списку и можешь начинать!\r\n\r\nБутылки\r\nДеньги\r\nЕда\r\nОдежда\r\nЕсли у тебя уже есть всё это, можешь начинать!", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"), new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"), new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE")})}),
			new Category("207fec93-bf8b-4324-9cc2-ee63fe6d8fbb", "Ресурсы", new Page[] {new Page("187cad8f-fb87-41e5-a5f7-eeb4a439d472", "Бутылка", true, new VisualElement[] {new VisualElement("TEXT", 19, 31, 220, 243, "Бутылка, главный \r\nресурс чтобы получить\r\nденьги, ты можешь \r\nподойти к сдатчику\r\nбутылок, и он может дать тебе денег, ЗАПОМНИ! Чем больше бутылок тем больше денег, если ты дочитал можешь читать дальше!", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"), new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"), new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"), new VisualElement("IMAGE", 188, 42, 65, 63, "", "LEFT", "image_1788157281627-no-bg-preview_carve.photos", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE")})})
	};

	private record Category(String id, String name, Page[] pages) {}
	private record Page(String id, String title, boolean showTitle, VisualElement[] elements) {}
	private record VisualElement(String type, int x, int y, int width, int height, String content, String align, String mediaName, String[] frames, int frameDelay, String label, String targetCategoryId, String targetPageId, String buttonStyle, String buttonBackgroundColor, String buttonBorderColor, String buttonTextColor, String buttonImageName, String buttonImageType, String buttonImageMode) {}
	/**
	 * Half-open test: the right and bottom edges lie outside, so adjacent regions never both
	 * match.
	 */
	private record ClickRegion(int x, int y, int width, int height, String type, String target) { boolean contains(double mx, double my) { return mx >= this.x && mx < this.x + this.width && my >= this.y && my < this.y + this.height; } }
	/**
	 * Width is the sum of glyph widths and height the tallest glyph, both in design units, for
	 * alignment and line advance.
	 */
	private static final class Line { final List<Glyph> glyphs = new ArrayList<>(); int width; int height = 0; void add(Glyph glyph) { this.glyphs.add(glyph); this.width += glyph.width; this.height = Math.max(this.height, glyph.height); } }
	/**
	 * Width and height are in design units. newline marks a forced break, and the action fields
	 * carry link data from the tag state.
	 */
	private record Glyph(String raw, Component component, float scale, int width, int height, boolean newline, String actionType, String actionTarget) { static Glyph newLineGlyph() { return new Glyph("", Component.empty(), 1.0F, 0, DEFAULT_SIZE - 2, true, null, null); } }
	private record RichToken(String text, State state) {}
	private record StateFrame(String tag, State previous) {}
	/**
	 * copy() duplicates every field. The parser depends on this so that saved frames and emitted
	 * tokens are unaffected when the live state changes.
	 */
	private static final class State { boolean bold; boolean italic; boolean underline; boolean strike; boolean obfuscated; int size = DEFAULT_SIZE; Integer color; String actionType; String actionTarget; State copy() { State copy = new State(); copy.bold = this.bold; copy.italic = this.italic; copy.underline = this.underline; copy.strike = this.strike; copy.obfuscated = this.obfuscated; copy.size = this.size; copy.color = this.color; copy.actionType = this.actionType; copy.actionTarget = this.actionTarget; return copy; } }
}
