// Stand-in for Forge's ITag (stubs/): written from the mod's calls, not the real code.
package net.minecraftforge.registries.tags;

import java.util.Optional;

import net.minecraft.util.RandomSource;

public interface ITag<V> {
	boolean contains(V value);

	Optional<V> getRandomElement(RandomSource random);

	/**
	 * Binds values to the tag, as a data pack would.
	 */
	void bind(V value);
}
