/*
 * Collects ten menu types in a Forge DeferredRegister under the miraculous_calling_function
 * namespace, the same namespace WolfCallGuiScreen uses for its textures. Each entry pairs a
 * registry id with IForgeMenuType.create over a menu class constructor, so Forge's factory
 * supplies the window id, player inventory and extra data buffer when a menu opens. The suppliers
 * run only once REGISTRY is registered with a mod event bus, and the RegistryObject fields can be
 * resolved only after that.
 */
package net.callenor.init;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.callenor.world.inventory.BeeCallGuiMenu;
import net.callenor.world.inventory.BlackCatCallGuiMenu;
import net.callenor.world.inventory.ButterflyCallGuiMenu;
import net.callenor.world.inventory.FoxCallGuiMenu;
import net.callenor.world.inventory.LadybugCallGuiMenu;
import net.callenor.world.inventory.MiraculousCallingGuiSetupMenu;
import net.callenor.world.inventory.PeacockCallGuiMenu;
import net.callenor.world.inventory.SpiritCallGuiMenu;
import net.callenor.world.inventory.TurtleCallGuiMenu;
import net.callenor.world.inventory.WolfCallGuiMenu;

public class CalleNorModMenus {
	/**
	 * Each id below is placed in this namespace; for example, wolf_call_gui becomes
	 * miraculous_calling_function:wolf_call_gui.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "miraculous_calling_function");
	/**
	 * The setup menu is the one entry whose id does not follow the animal_call_gui pattern. Ids
	 * must be lowercase resource paths and unique within this register.
	 */
	public static final RegistryObject<MenuType<MiraculousCallingGuiSetupMenu>> MIRACULOUS_CALLING_GUI_SETUP = REGISTRY.register("miraculous_calling_gui_setup", () -> IForgeMenuType.create(MiraculousCallingGuiSetupMenu::new));
	public static final RegistryObject<MenuType<LadybugCallGuiMenu>> LADYBUG_CALL_GUI = REGISTRY.register("ladybug_call_gui", () -> IForgeMenuType.create(LadybugCallGuiMenu::new));
	public static final RegistryObject<MenuType<BlackCatCallGuiMenu>> BLACK_CAT_CALL_GUI = REGISTRY.register("black_cat_call_gui", () -> IForgeMenuType.create(BlackCatCallGuiMenu::new));
	public static final RegistryObject<MenuType<ButterflyCallGuiMenu>> BUTTERFLY_CALL_GUI = REGISTRY.register("butterfly_call_gui", () -> IForgeMenuType.create(ButterflyCallGuiMenu::new));
	public static final RegistryObject<MenuType<FoxCallGuiMenu>> FOX_CALL_GUI = REGISTRY.register("fox_call_gui", () -> IForgeMenuType.create(FoxCallGuiMenu::new));
	public static final RegistryObject<MenuType<BeeCallGuiMenu>> BEE_CALL_GUI = REGISTRY.register("bee_call_gui", () -> IForgeMenuType.create(BeeCallGuiMenu::new));
	public static final RegistryObject<MenuType<TurtleCallGuiMenu>> TURTLE_CALL_GUI = REGISTRY.register("turtle_call_gui", () -> IForgeMenuType.create(TurtleCallGuiMenu::new));
	/**
	 * This entry creates WolfCallGuiMenu, the menu behind WolfCallGuiScreen; its constructor must
	 * match the factory signature that IForgeMenuType.create expects.
	 */
	public static final RegistryObject<MenuType<WolfCallGuiMenu>> WOLF_CALL_GUI = REGISTRY.register("wolf_call_gui", () -> IForgeMenuType.create(WolfCallGuiMenu::new));
	public static final RegistryObject<MenuType<SpiritCallGuiMenu>> SPIRIT_CALL_GUI = REGISTRY.register("spirit_call_gui", () -> IForgeMenuType.create(SpiritCallGuiMenu::new));
	public static final RegistryObject<MenuType<PeacockCallGuiMenu>> PEACOCK_CALL_GUI = REGISTRY.register("peacock_call_gui", () -> IForgeMenuType.create(PeacockCallGuiMenu::new));
}
