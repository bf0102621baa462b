// Stand-in for Forge's ITagManager (stubs/): written from the mod's calls, not the real code.
package net.minecraftforge.registries.tags;

import net.minecraft.tags.TagKey;

public interface ITagManager<V> {
	ITag<V> getTag(TagKey<V> name);
}
