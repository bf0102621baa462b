/*
 * Flips the world-wide butterfly_callable flag and syncs it, so two presses restore the starting
 * state.
 */
package net.callenor.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.callenor.network.CalleNorModVariables;

public class ButterflypressProcedure {
	public static void execute(LevelAccessor world) {
		CalleNorModVariables.MapVariables.get(world).butterfly_callable = !CalleNorModVariables.MapVariables.get(world).butterfly_callable;
		CalleNorModVariables.MapVariables.get(world).syncData(world);
	}
}
