// Stand-in for Minecraft's ClientLevel (stubs/): written from the mod's calls, not the real code.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel() {
		super(true, new GameRules());
	}
}
