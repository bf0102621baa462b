/*
 * Registers the mod's sound and menu registries on the mod event bus when the mod is constructed,
 * and owns the one network channel that every message class here registers into. Message ids come
 * from a shared counter in the order the registrations run, so a message's id depends on when its
 * registerMessage handler is called.
 */
package net.callenor;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.callenor.init.CalleNorModMenus;
import net.callenor.init.CalleNorModSounds;

@Mod("miraculous_calling_function")
public class CalleNorMod {
	public static final String MODID = "miraculous_calling_function";

	public CalleNorMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		CalleNorModSounds.REGISTRY.register(bus);
		CalleNorModMenus.REGISTRY.register(bus);
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * A peer connects only if both sides report the same protocol string, so changing
	 * PROTOCOL_VERSION shuts out clients built with the old value.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	private static int messageID = 0;

	/**
	 * Each message class calls this from its FMLCommonSetupEvent handler, taking the next free id.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
