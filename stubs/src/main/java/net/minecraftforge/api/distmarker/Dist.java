// Stand-in for Forge's Dist (stubs/): written from the mod's calls, not the real code.
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
