package net.callenor;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;
import standin.StandInHost;

/**
 * What a player does through the stand-in host: keys, commands and clicks on the icons drawn.
 */
final class Play {
	/**
	 * The icon of a kind as the player's screen draws it now, or null when it is not drawn.
	 */
	static GuiGraphics.Blit icon(StandInHost host, ServerPlayer player, String kind) {
		return host.frame(player).blits.stream().filter(b -> b.texture().toString().endsWith("/imagebutton_" + kind + "_logo.png")).findFirst().orElse(null);
	}

	static void click(StandInHost host, ServerPlayer player, GuiGraphics.Blit icon) {
		host.click(player, icon.x() + 16, icon.y() + 16);
	}

	/**
	 * Runs the setup command and clicks these kinds' icons, then closes the setup screen.
	 */
	static void toggle(StandInHost host, ServerPlayer player, String... kinds) {
		host.command(player, "/miraculous_calling_setup");
		host.tick();
		for (String kind : kinds)
			click(host, player, icon(host, player, kind));
		host.tick();
		host.key(player, GLFW.GLFW_KEY_ESCAPE);
		host.tick();
	}
}
