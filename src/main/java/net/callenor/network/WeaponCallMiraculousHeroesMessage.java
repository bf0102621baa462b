/*
 * Sends two ints, type and pressedms, from client to server and, when type is 0, runs the
 * weapon-call key procedure with the sender's Level and position. buffer and the buffer-reading
 * constructor handle the ints in the same order. handler queues pressAction for the sending
 * player, and registerMessage registers the writer, reader and handler with CalleNorMod at common
 * setup.
 */
package net.callenor.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.callenor.CalleNorMod;
import net.callenor.procedures.WeaponCallMiraculousHeroesOnKeyPressedProcedure;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class WeaponCallMiraculousHeroesMessage {
	private final int type, pressedms;

	public WeaponCallMiraculousHeroesMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public WeaponCallMiraculousHeroesMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	/**
	 * type is written before pressedms, matching the buffer constructor; swapping one side alone
	 * swaps the values.
	 */
	public static void buffer(WeaponCallMiraculousHeroesMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(WeaponCallMiraculousHeroesMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// getSender runs inside the queued lambda, so the player is looked up when the work
		// executes.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	/**
	 * Type 0 is the key press. Only the server's player can get the screen opened.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		// Level and position are read before the type check, so every type needs a non-null
		// player.
		Level world = entity.m_9236_();
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		if (type == 0) {
			WeaponCallMiraculousHeroesOnKeyPressedProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CalleNorMod.addNetworkMessage(WeaponCallMiraculousHeroesMessage.class, WeaponCallMiraculousHeroesMessage::buffer, WeaponCallMiraculousHeroesMessage::new, WeaponCallMiraculousHeroesMessage::handler);
	}
}
