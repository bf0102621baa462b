/*
 * Reports whether the fox call is enabled by returning the map-wide fox_callable flag unchanged.
 */
package net.callenor.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.callenor.network.CalleNorModVariables;

public class FoxIconAppearProcedure {
	public static boolean execute(LevelAccessor world) {
		return (CalleNorModVariables.MapVariables.get(world).fox_callable);
	}
}
