/*
 * Gives a formatted status label for the butterfly_callable flag: green "active" when set, dark
 * red "inactive" otherwise.
 */
package net.callenor.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.callenor.network.CalleNorModVariables;

public class ButterflyCallableActiveProcedure {
	public static String execute(LevelAccessor world) {
		if (CalleNorModVariables.MapVariables.get(world).butterfly_callable) {
			return "§aactive";
		} else {
			return "§4inactive";
		}
	}
}
