// Stand-in for Forge's Capability (stubs/): written from the mod's calls, not the real code.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	Capability() {
	}
}
