// Part of the stand-in host (stubs/): a registry of the game's kind, with its tags; not Forge's code.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.tags.ITag;
import net.minecraftforge.registries.tags.ITagManager;

public class Registry<V> implements IForgeRegistry<V>, ITagManager<V> {
	private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
	private final Map<TagKey<V>, Tag> tags = new HashMap<>();
	private final Supplier<V> defaultValue;

	public Registry(Supplier<V> defaultValue) {
		this.defaultValue = defaultValue;
	}

	@Override
	public void register(ResourceLocation key, V value) {
		values.put(key, value);
	}

	@Override
	public boolean containsKey(ResourceLocation key) {
		return values.containsKey(key);
	}

	@Override
	public V getValue(ResourceLocation key) {
		V value = values.get(key);
		return value != null ? value : defaultValue.get();
	}

	@Override
	public ResourceLocation getKey(V value) {
		for (Map.Entry<ResourceLocation, V> entry : values.entrySet())
			if (entry.getValue() == value)
				return entry.getKey();
		// Null for an unregistered value; Forge's defaulted registries, such as its items, give
		// their default key instead.
		return null;
	}

	@Override
	public ITagManager<V> tags() {
		return this;
	}

	@Override
	public ITag<V> getTag(TagKey<V> name) {
		return tags.computeIfAbsent(name, k -> new Tag());
	}

	private class Tag implements ITag<V> {
		private final List<V> elements = new ArrayList<>();

		@Override
		public boolean contains(V value) {
			return elements.contains(value);
		}

		@Override
		public Optional<V> getRandomElement(RandomSource random) {
			return elements.isEmpty() ? Optional.empty() : Optional.of(elements.get(random.m_188503_(elements.size())));
		}

		@Override
		public void bind(V value) {
			if (!elements.contains(value))
				elements.add(value);
		}
	}
}
