/*
 * Returns the world-wide wolf_callable flag unchanged: true only while wolf calling is on.
 */
package net.callenor.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.callenor.network.CalleNorModVariables;

public class WolfIconAppearProcedure {
	public static boolean execute(LevelAccessor world) {
		return CalleNorModVariables.MapVariables.get(world).wolf_callable;
	}
}
