// Stand-in for Minecraft's CompoundTag (stubs/): written from the mod's calls, not the real code.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the boolean values the mod stores; written and read by FriendlyByteBuf.
 */
public class CompoundTag {
	final Map<String, Boolean> values = new LinkedHashMap<>();

	public void m_128379_(String key, boolean value) {
		values.put(key, value);
	}

	public boolean m_128471_(String key) {
		return values.getOrDefault(key, false);
	}

	public Map<String, Boolean> entries() {
		return values;
	}
}
