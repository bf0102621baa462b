// Stand-in for Minecraft's Level (stubs/): written from the mod's calls, not the real code.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelData;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("overworld"));
	private final boolean isClientSide;
	private final LevelData levelData;

	protected Level(boolean isClientSide, GameRules rules) {
		this.isClientSide = isClientSide;
		// This level data gives only the game rules.
		this.levelData = () -> rules;
	}

	@Override
	public boolean m_5776_() {
		return isClientSide;
	}

	@Override
	public LevelData m_6106_() {
		return levelData;
	}

	public MinecraftServer m_7654_() {
		return null;
	}
}
