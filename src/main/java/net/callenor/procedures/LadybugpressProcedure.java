/*
 * Flips the world-level ladybug_callable flag and syncs it, so successive calls alternate between
 * enabling and disabling LadybugCallProcedure's search.
 */
package net.callenor.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.callenor.network.CalleNorModVariables;

public class LadybugpressProcedure {
	public static void execute(LevelAccessor world) {
		CalleNorModVariables.MapVariables.get(world).ladybug_callable = !CalleNorModVariables.MapVariables.get(world).ladybug_callable;
		CalleNorModVariables.MapVariables.get(world).syncData(world);
	}
}
