// Stand-in for Forge's NonNullSupplier (stubs/): written from the mod's calls, not the real code.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
	T get();
}
