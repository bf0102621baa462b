/*
 * Flips the world-level peacock_callable flag and syncs it, so successive calls alternate between
 * enabling and disabling PeacockCallProcedure's search.
 */
package net.callenor.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.callenor.network.CalleNorModVariables;

public class PeacockPressProcedure {
	public static void execute(LevelAccessor world) {
		CalleNorModVariables.MapVariables.get(world).peacock_callable = !CalleNorModVariables.MapVariables.get(world).peacock_callable;
		CalleNorModVariables.MapVariables.get(world).syncData(world);
	}
}
