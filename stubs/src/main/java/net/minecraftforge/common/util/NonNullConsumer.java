// Stand-in for Forge's NonNullConsumer (stubs/): written from the mod's calls, not the real code.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullConsumer<T> {
	void accept(T t);
}
