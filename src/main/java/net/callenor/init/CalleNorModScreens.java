/*
 * Binds ten menu types from CalleNorModMenus to the constructors of their client screens by
 * handing each pair to MenuScreens, so opening one of those menus shows the matching screen. The
 * class listens on the mod event bus on the client side only, and the binding happens during
 * client setup.
 */
package net.callenor.init;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.callenor.client.gui.BeeCallGuiScreen;
import net.callenor.client.gui.BlackCatCallGuiScreen;
import net.callenor.client.gui.ButterflyCallGuiScreen;
import net.callenor.client.gui.FoxCallGuiScreen;
import net.callenor.client.gui.LadybugCallGuiScreen;
import net.callenor.client.gui.MiraculousCallingGuiSetupScreen;
import net.callenor.client.gui.PeacockCallGuiScreen;
import net.callenor.client.gui.SpiritCallGuiScreen;
import net.callenor.client.gui.TurtleCallGuiScreen;
import net.callenor.client.gui.WolfCallGuiScreen;

/**
 * Limiting the subscriber to Dist.CLIENT keeps these screen classes from being loaded on a
 * dedicated server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CalleNorModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork runs the lambda on the main thread after the parallel setup phase; menu
		// registration is finished by then, so each get() below returns a value.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(CalleNorModMenus.MIRACULOUS_CALLING_GUI_SETUP.get(), MiraculousCallingGuiSetupScreen::new);
			MenuScreens.m_96206_(CalleNorModMenus.LADYBUG_CALL_GUI.get(), LadybugCallGuiScreen::new);
			MenuScreens.m_96206_(CalleNorModMenus.BLACK_CAT_CALL_GUI.get(), BlackCatCallGuiScreen::new);
			MenuScreens.m_96206_(CalleNorModMenus.BUTTERFLY_CALL_GUI.get(), ButterflyCallGuiScreen::new);
			MenuScreens.m_96206_(CalleNorModMenus.FOX_CALL_GUI.get(), FoxCallGuiScreen::new);
			MenuScreens.m_96206_(CalleNorModMenus.BEE_CALL_GUI.get(), BeeCallGuiScreen::new);
			MenuScreens.m_96206_(CalleNorModMenus.TURTLE_CALL_GUI.get(), TurtleCallGuiScreen::new);
			MenuScreens.m_96206_(CalleNorModMenus.WOLF_CALL_GUI.get(), WolfCallGuiScreen::new);
			MenuScreens.m_96206_(CalleNorModMenus.SPIRIT_CALL_GUI.get(), SpiritCallGuiScreen::new);
			MenuScreens.m_96206_(CalleNorModMenus.PEACOCK_CALL_GUI.get(), PeacockCallGuiScreen::new);
		});
	}
}
