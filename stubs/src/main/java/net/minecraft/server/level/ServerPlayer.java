// Stand-in for Minecraft's ServerPlayer (stubs/): written from the mod's calls, not the real code.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import standin.StandInHost;

public class ServerPlayer extends Player {
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name, double x, double y, double z) {
		super(level, name, x, y, z);
	}

	public int nextContainerCounter() {
		containerCounter = containerCounter % 100 + 1;
		return containerCounter;
	}

	/**
	 * Closes the menu here, and the screen and menu on this player's client.
	 */
	@Override
	public void m_6915_() {
		if (f_36096_ != null)
			f_36096_.m_6877_(this);
		f_36096_ = null;
		StandInHost.get().toClient(this, () -> StandInHost.get().client(this).closeScreen());
	}
}
