package net.callenor.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.callenor.network.CalleNorModVariables;

public class FoxCallableActiveProcedure {
	public static String execute(LevelAccessor world) {
		if (CalleNorModVariables.MapVariables.get(world).fox_callable) {
			return "\u00A7aactive";
		} else {
			return "\u00A74inactive";
		}
	}
}
