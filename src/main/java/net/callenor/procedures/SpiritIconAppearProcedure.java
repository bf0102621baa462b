/*
 * Returns the world-level spirit_callable flag, the same flag that gates SpiritCallProcedure's
 * search.
 */
package net.callenor.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.callenor.network.CalleNorModVariables;

public class SpiritIconAppearProcedure {
	public static boolean execute(LevelAccessor world) {
		return CalleNorModVariables.MapVariables.get(world).spirit_callable;
	}
}
