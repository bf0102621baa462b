// Stand-in for Forge's SimpleChannel (stubs/): written from the mod's calls, not the real code.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import standin.StandInHost;

/**
 * A message is encoded when it is sent, and decoded and handled on the other side on the host's
 * next tick.
 */
public class SimpleChannel {
	private record Registration<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	private final ResourceLocation name;
	private final Map<Class<?>, Registration<?>> byType = new LinkedHashMap<>();
	private final Map<Integer, Registration<?>> byIndex = new LinkedHashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		if (byIndex.containsKey(index))
			throw new IllegalArgumentException("Message index " + index + " is taken on " + name);
		Registration<M> registration = new Registration<>(index, messageType, encoder, decoder, messageConsumer);
		byType.put(messageType, registration);
		byIndex.put(index, registration);
	}

	/**
	 * Forge's SimpleChannel has no such method; this lists registered types in registration order.
	 */
	public Iterable<Class<?>> messageTypes() {
		return byType.keySet();
	}

	@SuppressWarnings("unchecked")
	public <M> FriendlyByteBuf encode(M message) {
		Registration<M> registration = (Registration<M>) byType.get(message.getClass());
		if (registration == null)
			throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on " + name);
		// The index goes out as an int; Forge's codec writes it as a single byte.
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer()).writeInt(registration.index);
		registration.encoder.accept(message, buffer);
		return buffer;
	}

	public Object decode(FriendlyByteBuf buffer) {
		return byIndex.get(buffer.readInt()).decoder.apply(buffer);
	}

	@SuppressWarnings("unchecked")
	private <M> void handle(FriendlyByteBuf buffer, ServerPlayer sender) {
		M message = (M) decode(buffer);
		NetworkEvent.Context context = new NetworkEvent.Context(sender);
		((Registration<M>) byType.get(message.getClass())).handler.accept(message, () -> context);
	}

	public <M> void sendToServer(M message) {
		FriendlyByteBuf buffer = encode(message);
		StandInHost.get().toServer(Minecraft.m_91087_().f_91074_, sender -> handle(buffer, sender));
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		FriendlyByteBuf buffer = encode(message);
		for (ServerPlayer player : target.players) {
			FriendlyByteBuf copy = new FriendlyByteBuf(buffer.copy());
			StandInHost.get().toClient(player, () -> handle(copy, null));
		}
	}
}
