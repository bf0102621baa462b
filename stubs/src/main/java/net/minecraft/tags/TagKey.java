// Stand-in for Minecraft's TagKey (stubs/): written from the mod's calls, not the real code.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {
}
