// Stand-in for Minecraft's RenderSystem (stubs/): written from the mod's calls, not the real code.
package com.mojang.blaze3d.systems;

/**
 * Nothing is drawn by the stand-in, so these do nothing.
 */
public class RenderSystem {
	public static void setShaderColor(float red, float green, float blue, float alpha) {
	}

	public static void enableBlend() {
	}

	public static void defaultBlendFunc() {
	}

	public static void disableBlend() {
	}
}
