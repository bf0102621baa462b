// Stand-in for Minecraft's RandomSource (stubs/): written from the mod's calls, not the real code.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	int m_188503_(int bound);

	static RandomSource m_216327_() {
		Random random = new Random();
		return random::nextInt;
	}
}
