/*
 * Registers a command with no arguments that opens the setup menu for the player who runs it,
 * anchored at that player's current block position.
 */
package net.callenor.command;

import io.netty.buffer.Unpooled;

import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;
import net.callenor.world.inventory.MiraculousCallingGuiSetupMenu;

/**
 * /miraculous_calling_setup opens the setup screen for the player who runs it.
 */
@Mod.EventBusSubscriber
public class MiraculousCallingSetupCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("miraculous_calling_setup").executes(arguments -> {
			ServerPlayer _ent = arguments.getSource().m_81375_();
			// The position is read once, so the server menu and the client screen are built from
			// the same coordinates.
			BlockPos _bpos = _ent.m_20183_();
			NetworkHooks.openScreen(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("MiraculousCallingGuiSetup");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The server-side menu gets a new buffer built from _bpos, while openScreen
					// passes _bpos on to the client, so both menus receive matching position data.
					return new MiraculousCallingGuiSetupMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
			// Every run reports a result of 0 to the dispatcher.
			return 0;
		}));
	}
}
