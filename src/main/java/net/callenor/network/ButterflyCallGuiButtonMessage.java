/*
 * Carries a button index, three coordinates and a string-to-string map. Encoding in buffer and
 * decoding in the constructor must stay in the same order. The handler passes the press, with the
 * sending player, to handleButtonAction on the main thread, where indices 0 to 7 each pick one
 * call procedure. registerMessage adds the class to the shared channel during common setup.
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
import net.callenor.procedures.BeeCallProcedure;
import net.callenor.procedures.CatCallProcedure;
import net.callenor.procedures.FoxCallProcedure;
import net.callenor.procedures.LadybugCallProcedure;
import net.callenor.procedures.PeacockCallProcedure;
import net.callenor.procedures.SpiritCallProcedure;
import net.callenor.procedures.TurtleCallProcedure;
import net.callenor.procedures.WolfCallProcedure;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ButterflyCallGuiButtonMessage {
	private final int buttonID, x, y, z;
	private final HashMap<String, String> textstate;

	/**
	 * Mirrors buffer: four ints in the order buttonID, x, y, z, then the map. A mismatch on either
	 * side corrupts every field after it.
	 */
	public ButterflyCallGuiButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		// The same string reader decodes keys and values, and the map is copied into a HashMap to
		// fit the field type.
		this.textstate = new HashMap<>(buffer.m_236847_(FriendlyByteBuf::m_130277_, FriendlyByteBuf::m_130277_));
	}

	/**
	 * Holds the caller's map as given; nothing is serialized until buffer runs.
	 */
	public ButterflyCallGuiButtonMessage(int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.textstate = textstate;
	}

	public static void buffer(ButterflyCallGuiButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		buffer.m_236831_(message.textstate, FriendlyByteBuf::m_130070_, FriendlyByteBuf::m_130070_);
	}

	/**
	 * The press is handled later on the main game thread via enqueueWork, not on the thread that
	 * received the packet.
	 */
	public static void handler(ButterflyCallGuiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z, message.textstate));
		context.setPacketHandled(true);
	}

	/**
	 * The table leaves out ButterflyCallProcedure: 0 is CatCallProcedure, 1 is FoxCallProcedure
	 * and 2 is LadybugCallProcedure. The checks are separate ifs on distinct constants, so at most
	 * one runs, and values outside 0 to 7 run nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		Level world = entity.m_9236_();
		if (buttonID == 0) {
			CatCallProcedure.execute(world, entity);
		}
		if (buttonID == 1) {
			FoxCallProcedure.execute(world, entity);
		}
		if (buttonID == 2) {
			LadybugCallProcedure.execute(world, entity);
		}
		if (buttonID == 3) {
			BeeCallProcedure.execute(world, entity);
		}
		if (buttonID == 4) {
			TurtleCallProcedure.execute(world, entity);
		}
		if (buttonID == 5) {
			WolfCallProcedure.execute(world, entity);
		}
		if (buttonID == 6) {
			SpiritCallProcedure.execute(world, entity);
		}
		if (buttonID == 7) {
			PeacockCallProcedure.execute(world, entity);
		}
	}

	/**
	 * Runs at common setup on the mod bus and takes the next id from the shared counter.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CalleNorMod.addNetworkMessage(ButterflyCallGuiButtonMessage.class, ButterflyCallGuiButtonMessage::buffer, ButterflyCallGuiButtonMessage::new, ButterflyCallGuiButtonMessage::handler);
	}
}
