/*
 * Reports whether the world-wide butterfly_callable flag is set; nothing else is checked.
 */
package net.callenor.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.callenor.network.CalleNorModVariables;

public class ButterflyIconAppearProcedure {
	public static boolean execute(LevelAccessor world) {
		return CalleNorModVariables.MapVariables.get(world).butterfly_callable;
	}
}
