// Stand-in for Minecraft's LevelAccessor (stubs/): written from the mod's calls, not the real code.
package net.minecraft.world.level;

import net.minecraft.world.level.storage.LevelData;

public interface LevelAccessor {
	LevelData m_6106_();

	boolean m_5776_();
}
