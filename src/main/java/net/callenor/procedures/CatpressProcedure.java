/*
 * Flips the map-wide cat_callable flag, then calls syncData after the write so the flipped value
 * is what gets synced; two calls restore the original state.
 */
package net.callenor.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.callenor.network.CalleNorModVariables;

public class CatpressProcedure {
	public static void execute(LevelAccessor world) {
		CalleNorModVariables.MapVariables.get(world).cat_callable = !(CalleNorModVariables.MapVariables.get(world).cat_callable);
		CalleNorModVariables.MapVariables.get(world).syncData(world);
	}
}
