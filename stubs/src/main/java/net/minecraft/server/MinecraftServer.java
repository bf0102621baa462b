// Stand-in for Minecraft's MinecraftServer (stubs/): written from the mod's calls, not the real code.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

/**
 * One world, the overworld, with its game rules and commands.
 */
public class MinecraftServer {
	private final Commands commands = new Commands();
	private final GameRules gameRules = new GameRules();
	private final ServerLevel overworld;
	public final List<String> commandFailures = new ArrayList<>();

	public MinecraftServer() {
		this.overworld = new ServerLevel(this);
	}

	public Commands m_129892_() {
		return commands;
	}

	public ServerLevel m_129880_(ResourceKey<Level> key) {
		return key == Level.f_46428_ ? overworld : null;
	}

	public ServerLevel m_129783_() {
		return overworld;
	}

	public GameRules gameRules() {
		return gameRules;
	}
}
