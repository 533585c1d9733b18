// Stand-in for Minecraft 26.1's GuiGraphicsExtractor: draws a GUI frame with Java2D into an image at the window's GUI scale, and keeps the texts drawn.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import org.joml.Matrix3x2fStack;

public class GuiGraphicsExtractor {
	public final BufferedImage image;
	/**
	 * Extra to the real class: each drawn string, in call order, which the tests index.
	 */
	public final List<String> texts = new ArrayList<>();
	private final Graphics2D graphics;
	private final int guiScale;
	private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

	public GuiGraphicsExtractor(BufferedImage image, int guiScale) {
		this.image = image;
		this.graphics = image.createGraphics();
		this.guiScale = guiScale;
	}

	public Matrix3x2fStack pose() {
		return pose;
	}

	private void applyPose() {
		graphics.setTransform(AffineTransform.getScaleInstance(guiScale, guiScale));
		graphics.transform(new AffineTransform(pose.m00, pose.m01, pose.m10, pose.m11, pose.m20, pose.m21));
	}

	public void fill(int x1, int y1, int x2, int y2, int color) {
		applyPose();
		graphics.setColor(new Color(color, true));
		graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
	}

	/**
	 * shadow is ignored here; Minecraft draws a drop shadow when it is true.
	 */
	public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
		applyPose();
		Integer styleColor = text.getStyle().getColor();
		graphics.setColor(new Color(styleColor == null ? color : color & 0xFF000000 | styleColor, true));
		graphics.setFont(font.awtFont(text.getStyle()));
		graphics.drawString(text.getString(), x, y + graphics.getFontMetrics().getAscent());
		texts.add(text.getString());
	}

	public void enableScissor(int x1, int y1, int x2, int y2) {
		applyPose();
		graphics.setClip(x1, y1, x2 - x1, y2 - y1);
	}

	public void disableScissor() {
		graphics.setClip(null);
	}

	/**
	 * The pipeline argument is ignored here, and the PNG is read again from the classpath on every
	 * call.
	 */
	public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		applyPose();
		try (InputStream in = GuiGraphicsExtractor.class.getResourceAsStream("/assets/" + texture.getNamespace() + "/" + texture.getPath())) {
			BufferedImage png = ImageIO.read(in);
			float sx = (float) png.getWidth() / textureWidth, sy = (float) png.getHeight() / textureHeight;
			graphics.drawImage(png, x, y, x + width, y + height, (int) (u * sx), (int) (v * sy), (int) ((u + width) * sx), (int) ((v + height) * sy), null);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + texture, e);
		}
	}
}
