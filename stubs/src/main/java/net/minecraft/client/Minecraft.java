// Stand-in for Minecraft's Minecraft (stubs/): written from the mod's calls, not the real code.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import standin.StandInHost;

/**
 * One per player's client; m_91087_ gives the one the host is acting for.
 */
public class Minecraft {
	private static Minecraft instance;
	public final ClientLevel f_91073_ = new ClientLevel();
	public final LocalPlayer f_91074_;
	public final Font f_91062_ = new Font();
	public Screen f_91080_;

	public Minecraft(String name, double x, double y, double z) {
		// Each new client becomes the current instance; the real game has only one Minecraft.
		instance = this;
		this.f_91074_ = new LocalPlayer(this, f_91073_, name, x, y, z);
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	public static void use(Minecraft client) {
		instance = client;
	}

	public void m_91152_(Screen screen) {
		f_91080_ = screen;
		// The previous screen's removed() is not called, unlike the real setScreen.
		if (screen != null)
			screen.m_6575_(this, StandInHost.WIDTH, StandInHost.HEIGHT);
	}

	public void openMenu(MenuType<?> type, int id, Component title, FriendlyByteBuf extraData) {
		AbstractContainerMenu menu = type.create(id, f_91074_.m_150109_(), extraData);
		f_91074_.f_36096_ = menu;
		m_91152_(MenuScreens.create(type, menu, f_91074_.m_150109_(), title));
	}

	public void closeScreen() {
		f_91074_.f_36096_ = null;
		m_91152_(null);
	}
}
