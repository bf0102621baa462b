/*
 * Reports whether the cat call is enabled by returning the map-wide cat_callable flag as is.
 */
package net.callenor.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.callenor.network.CalleNorModVariables;

public class CatIconAppearProcedure {
	public static boolean execute(LevelAccessor world) {
		return (CalleNorModVariables.MapVariables.get(world).cat_callable);
	}
}
