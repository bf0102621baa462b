// Stand-in for Forge's IForgeRegistry (stubs/): written from the mod's calls, not the real code.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.tags.ITagManager;

public interface IForgeRegistry<V> {
	/**
	 * As during the game's registry event; the host registers other mods' items through it.
	 */
	void register(ResourceLocation key, V value);

	boolean containsKey(ResourceLocation key);

	V getValue(ResourceLocation key);

	ResourceLocation getKey(V value);

	ITagManager<V> tags();
}
