/*
 * Carries a button index, three coordinates and a string-to-string map from the setup screen's
 * buttons. The decoding constructor reads them in the order buffer writes them. The handler queues
 * the press onto the main thread with the sending player's level. handleButtonAction maps nine
 * indices, 0 to 8, to press procedures that take only the world, not the player. registerMessage
 * adds the class to the shared channel at common setup.
 */
package net.callenor.network;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.callenor.CalleNorMod;
import net.callenor.procedures.BeePressProcedure;
import net.callenor.procedures.ButterflypressProcedure;
import net.callenor.procedures.CatpressProcedure;
import net.callenor.procedures.FoxpressProcedure;
import net.callenor.procedures.LadybugpressProcedure;
import net.callenor.procedures.PeacockPressProcedure;
import net.callenor.procedures.SpiritPressProcedure;
import net.callenor.procedures.TurtlePressProcedure;
import net.callenor.procedures.WolfPressProcedure;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MiraculousCallingGuiSetupButtonMessage {
	private final int buttonID, x, y, z;
	private final HashMap<String, String> textstate;

	/**
	 * Reads buttonID, x, y, z and then the map, mirroring buffer; the two must change together.
	 */
	public MiraculousCallingGuiSetupButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		// Keys and values are both read as strings and copied into a HashMap to match the field
		// type.
		this.textstate = new HashMap<>(buffer.m_236847_(FriendlyByteBuf::m_130277_, FriendlyByteBuf::m_130277_));
	}

	/**
	 * Holds the caller's map by reference until buffer serializes it.
	 */
	public MiraculousCallingGuiSetupButtonMessage(int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.textstate = textstate;
	}

	public static void buffer(MiraculousCallingGuiSetupButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		buffer.m_236831_(message.textstate, FriendlyByteBuf::m_130070_, FriendlyByteBuf::m_130070_);
	}

	/**
	 * The press is handled on the main game thread through enqueueWork, using the sender captured
	 * from the context.
	 */
	public static void handler(MiraculousCallingGuiSetupButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z, message.textstate));
		context.setPacketHandled(true);
	}

	/**
	 * The player is used only to reach its level; each press procedure receives the world alone.
	 * Indices run 0 to 8, for example 0 is LadybugpressProcedure and 8 is PeacockPressProcedure,
	 * and values outside that range do nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		Level world = entity.m_9236_();
		if (buttonID == 0) {
			LadybugpressProcedure.execute(world);
		}
		if (buttonID == 1) {
			CatpressProcedure.execute(world);
		}
		if (buttonID == 2) {
			ButterflypressProcedure.execute(world);
		}
		if (buttonID == 3) {
			FoxpressProcedure.execute(world);
		}
		if (buttonID == 4) {
			BeePressProcedure.execute(world);
		}
		if (buttonID == 5) {
			TurtlePressProcedure.execute(world);
		}
		if (buttonID == 6) {
			WolfPressProcedure.execute(world);
		}
		if (buttonID == 7) {
			SpiritPressProcedure.execute(world);
		}
		if (buttonID == 8) {
			PeacockPressProcedure.execute(world);
		}
	}

	/**
	 * Registration at common setup gives this message the next id from the shared counter.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CalleNorMod.addNetworkMessage(MiraculousCallingGuiSetupButtonMessage.class, MiraculousCallingGuiSetupButtonMessage::buffer, MiraculousCallingGuiSetupButtonMessage::new, MiraculousCallingGuiSetupButtonMessage::handler);
	}
}
