/*
 * Gives a formatted status label for the bee_callable flag: green "active" when set, dark red
 * "inactive" otherwise.
 */
package net.callenor.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.callenor.network.CalleNorModVariables;

public class BeeCallableActiveProcedure {
	public static String execute(LevelAccessor world) {
		if (CalleNorModVariables.MapVariables.get(world).bee_callable) {
			return "§aactive";
		} else {
			return "§4inactive";
		}
	}
}
