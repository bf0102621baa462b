// Stand-in for Minecraft's ServerLevelAccessor (stubs/): written from the mod's calls, not the real code.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends LevelAccessor {
	ServerLevel m_6018_();
}
