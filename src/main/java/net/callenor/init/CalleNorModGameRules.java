/*
 * Declares one boolean game rule, miraculousCallingDisableCordText, in the PLAYER category, built
 * by GameRules.m_46189_ from GameRules.BooleanValue.m_46250_(true).
 */
package net.callenor.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CalleNorModGameRules {
	public static final GameRules.Key<GameRules.BooleanValue> MIRACULOUS_CALLING_DISABLE_CORD_TEXT = GameRules.m_46189_("miraculousCallingDisableCordText", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
}
