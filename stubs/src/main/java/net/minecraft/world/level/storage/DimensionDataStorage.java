// Stand-in for Minecraft's DimensionDataStorage (stubs/): written from the mod's calls, not the real code.
package net.minecraft.world.level.storage;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * One instance per name; saving writes each through its save method into bytes, and after a
 * reload each is read back from those bytes through its load function.
 */
public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();
	private final Map<String, byte[]> saved = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
		return (T) cache.computeIfAbsent(name, n -> {
			byte[] bytes = saved.get(n);
			return bytes == null ? create.get() : load.apply(new FriendlyByteBuf(Unpooled.wrappedBuffer(bytes)).m_130260_());
		});
	}

	public void saveAndReload() {
		cache.forEach((name, data) -> {
			FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer()).m_130079_(data.m_7176_(new CompoundTag()));
			saved.put(name, ByteBufUtil.getBytes(buffer.copy()));
		});
		cache.clear();
	}
}
