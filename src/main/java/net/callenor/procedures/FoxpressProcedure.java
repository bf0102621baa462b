/*
 * Toggles the map-wide fox_callable flag, then calls syncData after the write so the new value is
 * what gets synced; calling it twice returns the flag to its start.
 */
package net.callenor.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.callenor.network.CalleNorModVariables;

public class FoxpressProcedure {
	public static void execute(LevelAccessor world) {
		CalleNorModVariables.MapVariables.get(world).fox_callable = !(CalleNorModVariables.MapVariables.get(world).fox_callable);
		CalleNorModVariables.MapVariables.get(world).syncData(world);
	}
}
