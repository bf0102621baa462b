// Stand-in for Minecraft's LevelData (stubs/): written from the mod's calls, not the real code.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.GameRules;

public interface LevelData {
	GameRules m_5470_();
}
