/*
 * Reports spirit_callable as display text: green-coded "active" when true, dark-red-coded
 * "inactive" otherwise.
 */
package net.callenor.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.callenor.network.CalleNorModVariables;

public class SpiritCallableActiveProcedure {
	public static String execute(LevelAccessor world) {
		if (CalleNorModVariables.MapVariables.get(world).spirit_callable == true)
			return "§aactive";
		return "§4inactive";
	}
}
