// Stand-in for Forge's NetworkHooks (stubs/): written from the mod's calls, not the real code.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import standin.StandInHost;

public class NetworkHooks {
	/**
	 * Makes the server menu now; the client makes its menu from the written position and opens
	 * the screen when it handles the message.
	 */
	public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
		int id = player.nextContainerCounter();
		AbstractContainerMenu menu = containerSupplier.m_7208_(id, player.m_150109_(), player);
		player.f_36096_ = menu;
		FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos);
		Component title = containerSupplier.m_5446_();
		StandInHost.get().toClient(player, () -> StandInHost.get().client(player).openMenu(menu.m_6772_(), id, title, extraData));
	}
}
