/*
 * Toggles turtle_callable, the flag that gates TurtleCallProcedure and the turtle menu; two
 * presses restore it, and syncData follows each flip.
 */
package net.callenor.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.callenor.network.CalleNorModVariables;

public class TurtlePressProcedure {
	public static void execute(LevelAccessor world) {
		CalleNorModVariables.MapVariables.get(world).turtle_callable = !CalleNorModVariables.MapVariables.get(world).turtle_callable;
		CalleNorModVariables.MapVariables.get(world).syncData(world);
	}
}
