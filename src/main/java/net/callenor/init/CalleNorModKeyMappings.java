/*
 * Sets up one key mapping that, on each press, sends WeaponCallMiraculousHeroesMessage(0, 0) to
 * the server and runs its pressAction for the local player. registerKeyMappings adds the mapping
 * through Forge's RegisterKeyMappingsEvent. A client tick listener calls m_90859_ on it whenever
 * f_91080_ is null.
 */
package net.callenor.init;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.callenor.CalleNorMod;
import net.callenor.network.WeaponCallMiraculousHeroesMessage;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CalleNorModKeyMappings {
	/**
	 * The default key is Z, in the "key.categories.miraculous_calling" category.
	 */
	public static final KeyMapping WEAPON_CALL_MIRACULOUS_HEROES = new KeyMapping("key.miraculous_calling_function.weapon_call_miraculous_heroes", GLFW.GLFW_KEY_Z, "key.categories.miraculous_calling") {
		// Holds the last state passed to m_7249_ so that only a change from up to down fires; for
		// calls with true, true, false, true the message is sent twice.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new WeaponCallMiraculousHeroesMessage(0, 0));
				WeaponCallMiraculousHeroesMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			// Updated after the check so that the comparison always sees the previous call's
			// state.
			isDownOld = isDown;
		}
	};

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(WEAPON_CALL_MIRACULOUS_HEROES);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// When f_91080_ is not null, the mapping is left untouched for that tick.
			if (Minecraft.m_91087_().f_91080_ == null) {
				WEAPON_CALL_MIRACULOUS_HEROES.m_90859_();
			}
		}
	}
}
