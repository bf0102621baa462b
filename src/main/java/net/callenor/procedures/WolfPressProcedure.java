/*
 * Toggles wolf_callable, the flag that gates WolfCallProcedure and the wolf menu; two presses
 * restore it, and syncData follows each flip.
 */
package net.callenor.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.callenor.network.CalleNorModVariables;

public class WolfPressProcedure {
	public static void execute(LevelAccessor world) {
		CalleNorModVariables.MapVariables.get(world).wolf_callable = !CalleNorModVariables.MapVariables.get(world).wolf_callable;
		CalleNorModVariables.MapVariables.get(world).syncData(world);
	}
}
