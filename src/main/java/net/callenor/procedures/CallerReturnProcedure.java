/*
 * Picks the caller line a found holder will be shown, based on which of nine call menu types the
 * given player's f_36096_ value is, and writes it into that player's PLAYER_VARIABLES_CAPABILITY
 * caller field before syncing. The call procedures run this first and later read caller back from
 * the same capability to message the holder, so the text set here is what the holder receives. A
 * non-player entity, or a player whose f_36096_ is any other type, leaves caller as it was.
 */
package net.callenor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.callenor.network.CalleNorModVariables;
import net.callenor.world.inventory.BeeCallGuiMenu;
import net.callenor.world.inventory.BlackCatCallGuiMenu;
import net.callenor.world.inventory.ButterflyCallGuiMenu;
import net.callenor.world.inventory.FoxCallGuiMenu;
import net.callenor.world.inventory.LadybugCallGuiMenu;
import net.callenor.world.inventory.PeacockCallGuiMenu;
import net.callenor.world.inventory.SpiritCallGuiMenu;
import net.callenor.world.inventory.TurtleCallGuiMenu;
import net.callenor.world.inventory.WolfCallGuiMenu;

public class CallerReturnProcedure {
	/**
	 * Returns nothing; its only effect is the capability write and sync on the given entity.
	 */
	public static void execute(Entity entity) {
		// A null entity changes nothing, so caller keeps whatever text an earlier call stored.
		if (entity == null)
			return;
		// Gate over the same nine types as the chain below; when none match, no write happens and
		// a later call reuses the previously stored caller text.
		if (entity instanceof Player _plr2 && _plr2.f_36096_ instanceof LadybugCallGuiMenu
				|| entity instanceof Player _plr5 && _plr5.f_36096_ instanceof BlackCatCallGuiMenu
				|| entity instanceof Player _plr8 && _plr8.f_36096_ instanceof ButterflyCallGuiMenu
				|| entity instanceof Player _plr11 && _plr11.f_36096_ instanceof FoxCallGuiMenu
				|| entity instanceof Player _plr14 && _plr14.f_36096_ instanceof BeeCallGuiMenu
				|| entity instanceof Player _plr17 && _plr17.f_36096_ instanceof TurtleCallGuiMenu
				|| entity instanceof Player _plr20 && _plr20.f_36096_ instanceof WolfCallGuiMenu
				|| entity instanceof Player _plr23 && _plr23.f_36096_ instanceof SpiritCallGuiMenu
				|| entity instanceof Player _plr26 && _plr26.f_36096_ instanceof PeacockCallGuiMenu) {
			// Types are tested in the gate's order, Ladybug first and Peacock last, and only the
			// first match writes, so once the gate passes exactly one branch runs.
			if (entity instanceof Player _plr29 && _plr29.f_36096_ instanceof LadybugCallGuiMenu) {
				// ifPresent means a player without this capability gets neither the write nor the
				// sync.
				entity.getCapability(CalleNorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.caller = "beep beep call from Ladybug Holder below is their cords";
							// Syncing after the assignment ensures the new caller text, not the
							// old one, is what gets sent.
							capability.syncPlayerVariables(entity);
						});
			} else if (entity instanceof Player _plr36 && _plr36.f_36096_ instanceof BlackCatCallGuiMenu) {
				entity.getCapability(CalleNorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.caller = "beep beep call from Black Cat Holder below is their cords";
							capability.syncPlayerVariables(entity);
						});
			} else if (entity instanceof Player _plr43 && _plr43.f_36096_ instanceof ButterflyCallGuiMenu) {
				entity.getCapability(CalleNorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.caller = "beep beep call from Butterfly Holder below is their cords";
							capability.syncPlayerVariables(entity);
						});
			} else if (entity instanceof Player _plr50 && _plr50.f_36096_ instanceof FoxCallGuiMenu) {
				entity.getCapability(CalleNorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.caller = "beep beep call from Fox Holder below is their cords";
							capability.syncPlayerVariables(entity);
						});
			} else if (entity instanceof Player _plr57 && _plr57.f_36096_ instanceof BeeCallGuiMenu) {
				entity.getCapability(CalleNorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.caller = "beep beep call from Bee Holder below is their cords";
							capability.syncPlayerVariables(entity);
						});
			} else if (entity instanceof Player _plr64 && _plr64.f_36096_ instanceof TurtleCallGuiMenu) {
				entity.getCapability(CalleNorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.caller = "beep beep call from Turtle Holder below is their cords";
							capability.syncPlayerVariables(entity);
						});
			} else if (entity instanceof Player _plr71 && _plr71.f_36096_ instanceof WolfCallGuiMenu) {
				entity.getCapability(CalleNorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.caller = "beep beep call from Wolf Holder below is their cords";
							capability.syncPlayerVariables(entity);
						});
			} else if (entity instanceof Player _plr78 && _plr78.f_36096_ instanceof SpiritCallGuiMenu) {
				entity.getCapability(CalleNorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.caller = "beep beep call from Spirit Holder below is their cords";
							capability.syncPlayerVariables(entity);
						});
			} else if (entity instanceof Player _plr85 && _plr85.f_36096_ instanceof PeacockCallGuiMenu) {
				entity.getCapability(CalleNorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.caller = "beep beep call from Peacock Holder below is their cords";
							capability.syncPlayerVariables(entity);
						});
			}
		}
	}
}
