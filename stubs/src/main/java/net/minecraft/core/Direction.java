// Stand-in for Minecraft's Direction (stubs/): written from the mod's calls, not the real code.
package net.minecraft.core;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST
}
