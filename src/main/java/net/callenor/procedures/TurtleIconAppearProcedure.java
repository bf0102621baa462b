/*
 * Returns the world-wide turtle_callable flag unchanged: true only while turtle calling is on.
 */
package net.callenor.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.callenor.network.CalleNorModVariables;

public class TurtleIconAppearProcedure {
	public static boolean execute(LevelAccessor world) {
		return CalleNorModVariables.MapVariables.get(world).turtle_callable;
	}
}
