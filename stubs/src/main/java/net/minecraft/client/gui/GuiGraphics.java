// Stand-in for Minecraft's GuiGraphics (stubs/): written from the mod's calls, not the real code.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

/**
 * Records what is drawn instead of drawing it: each blit with its texture and place (a texture
 * that is not on the classpath is marked missing), and each string.
 */
public class GuiGraphics {
	public record Blit(ResourceLocation texture, int x, int y, int v, boolean missing) {
	}

	public record Text(String text, int x, int y) {
	}

	public final List<Blit> blits = new ArrayList<>();
	public final List<Text> texts = new ArrayList<>();
	private int offsetX, offsetY;

	public void translate(int x, int y) {
		offsetX += x;
		offsetY += y;
	}

	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		String path = "assets/" + texture.m_135827_() + "/" + texture.m_135815_();
		boolean missing = Thread.currentThread().getContextClassLoader().getResource(path) == null;
		blits.add(new Blit(texture, x + offsetX, y + offsetY, (int) v, missing));
	}

	public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
		texts.add(new Text(text, x + offsetX, y + offsetY));
		return x + text.length() * 6;
	}

	@Override
	public String toString() {
		StringBuilder frame = new StringBuilder();
		blits.forEach(b -> frame.append("  image ").append(b.texture).append(" at ").append(b.x).append(",").append(b.y).append(b.missing ? " (missing texture)" : "").append('\n'));
		texts.forEach(t -> frame.append("  text \"").append(t.text).append("\" at ").append(t.x).append(",").append(t.y).append('\n'));
		return frame.toString();
	}
}
