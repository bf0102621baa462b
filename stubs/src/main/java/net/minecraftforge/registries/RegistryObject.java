// Stand-in for Forge's RegistryObject (stubs/): written from the mod's calls, not the real code.
package net.minecraftforge.registries;

import java.util.NoSuchElementException;

public final class RegistryObject<T> {
	T value;

	RegistryObject() {
	}

	public T get() {
		if (value == null)
			throw new NoSuchElementException("Registry object not present");
		return value;
	}
}
