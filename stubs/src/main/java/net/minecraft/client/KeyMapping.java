// Stand-in for Minecraft's KeyMapping (stubs/): written from the mod's calls, not the real code.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
	/**
	 * The mappings registered through RegisterKeyMappingsEvent, the ones the game's keys reach.
	 */
	public static final List<KeyMapping> ALL = new ArrayList<>();
	private final String name;
	private final int keyCode;
	private boolean isDown;
	private int clickCount;

	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
		this.keyCode = keyCode;
	}

	public String m_90860_() {
		return name;
	}

	public int keyCode() {
		return keyCode;
	}

	public void m_7249_(boolean isDown) {
		this.isDown = isDown;
	}

	public boolean m_90859_() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}

	/**
	 * A press and release of the key, as the game's keyboard handler passes it on.
	 */
	public static void press(int keyCode) {
		for (KeyMapping mapping : List.copyOf(ALL)) {
			if (mapping.keyCode == keyCode) {
				mapping.clickCount++;
				mapping.m_7249_(true);
			}
		}
		for (KeyMapping mapping : List.copyOf(ALL))
			if (mapping.keyCode == keyCode)
				mapping.m_7249_(false);
	}
}
