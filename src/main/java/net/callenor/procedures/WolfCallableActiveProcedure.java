/*
 * Shows the wolf_callable flag as text: "active" after a green §a code, else "inactive" after dark
 * red §4.
 */
package net.callenor.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.callenor.network.CalleNorModVariables;

public class WolfCallableActiveProcedure {
	public static String execute(LevelAccessor world) {
		if (CalleNorModVariables.MapVariables.get(world).wolf_callable)
			return "\u00A7aactive";
		return "\u00A74inactive";
	}
}
