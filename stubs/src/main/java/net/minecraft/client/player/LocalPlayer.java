// Stand-in for Minecraft's LocalPlayer (stubs/): written from the mod's calls, not the real code.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;
import standin.StandInHost;

public class LocalPlayer extends Player {
	private final Minecraft minecraft;

	public LocalPlayer(Minecraft minecraft, ClientLevel level, String name, double x, double y, double z) {
		super(level, name, x, y, z);
		this.minecraft = minecraft;
	}

	/**
	 * Closes the screen and menu here, and the menu on the server.
	 */
	@Override
	public void m_6915_() {
		StandInHost.get().toServer(this, player -> {
			if (player.f_36096_ != null)
				player.f_36096_.m_6877_(player);
			player.f_36096_ = null;
		});
		minecraft.closeScreen();
	}
}
