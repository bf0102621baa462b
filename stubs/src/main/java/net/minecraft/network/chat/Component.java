// Stand-in for Minecraft's Component (stubs/): written from the mod's calls, not the real code.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text);
	}
}
