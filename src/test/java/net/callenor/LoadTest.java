/*
 * Checks that starting the mod registers what it needs and that every network message survives
 * encoding and decoding. The test looks up each menu type and its screen factory, the call sound,
 * the Z key mapping and the game rule. It then round-trips one sample of each message type through
 * PACKET_HANDLER and compares the results field by field. fields() turns a message into a list
 * that can be compared.
 */
package net.callenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.callenor.init.CalleNorModGameRules;
import net.callenor.network.*;
import standin.StandInHost;

class LoadTest {
	@Test
	void loadingRegistersEverythingTheModUses() throws Exception {
		StandInHost host = StandInHost.start();
		assertEquals("miraculous_calling_function", StandInHost.modId());
		for (String path : List.of("miraculous_calling_gui_setup", "ladybug_call_gui", "black_cat_call_gui", "butterfly_call_gui", "fox_call_gui", "bee_call_gui", "turtle_call_gui", "wolf_call_gui",
				"spirit_call_gui", "peacock_call_gui")) {
			MenuType<?> type = ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("miraculous_calling_function", path));
			assertNotNull(type, path);
			// Each menu type must be registered and have a screen factory; the path names the
			// failure.
			assertTrue(MenuScreens.hasFactory(type), path);
		}
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("miraculous_calling_function:miraculous_call")));
		assertTrue(KeyMapping.ALL.stream().anyMatch(k -> k.m_90860_().equals("key.miraculous_calling_function.weapon_call_miraculous_heroes") && k.keyCode() == GLFW.GLFW_KEY_Z));
		// The cord-text game rule must read true straight after start.
		assertTrue(host.level.m_6106_().m_5470_().m_46207_(CalleNorModGameRules.MIRACULOUS_CALLING_DISABLE_CORD_TEXT));

		// A map with one entry, so the map codec carries a pair both ways.
		HashMap<String, String> textstate = new HashMap<>(Map.of("name", "value"));
		CalleNorModVariables.MapVariables flags = new CalleNorModVariables.MapVariables();
		// Both flags are set true so the saved-data sync message carries set values through the
		// round trip.
		flags.wolf_callable = flags.found = true;
		CalleNorModVariables.PlayerVariables variables = new CalleNorModVariables.PlayerVariables();
		variables.miraculous = new ItemStack(StandInHost.item("othermod:ring"));
		variables.caller = "beep";
		// Button IDs run from 8 down to 0 and y is -2, so varied and negative ints pass through
		// each codec.
		List<Object> messages = List.of(new MiraculousCallingGuiSetupButtonMessage(8, 1, -2, 3, textstate), new LadybugCallGuiButtonMessage(7, 1, -2, 3, textstate),
				new BlackCatCallGuiButtonMessage(6, 1, -2, 3, textstate), new ButterflyCallGuiButtonMessage(5, 1, -2, 3, textstate), new FoxCallGuiButtonMessage(4, 1, -2, 3, textstate),
				new BeeCallGuiButtonMessage(3, 1, -2, 3, textstate), new TurtleCallGuiButtonMessage(2, 1, -2, 3, textstate), new WolfCallGuiButtonMessage(1, 1, -2, 3, textstate),
				new SpiritCallGuiButtonMessage(0, 1, -2, 3, textstate), new PeacockCallGuiButtonMessage(7, 1, -2, 3, textstate), new WeaponCallMiraculousHeroesMessage(0, 5),
				new CalleNorModVariables.SavedDataSyncMessage(flags), new CalleNorModVariables.PlayerVariablesSyncMessage(variables));
		Set<Class<?>> registered = new HashSet<>();
		CalleNorMod.PACKET_HANDLER.messageTypes().forEach(registered::add);
		// The sets must be equal: a message that is registered but has no sample here fails, and
		// so does a sample that is not registered; a new message type needs a sample added.
		assertEquals(messages.stream().map(Object::getClass).collect(java.util.stream.Collectors.toSet()), registered);
		for (Object message : messages)
			assertEquals(fields(message), fields(CalleNorMod.PACKET_HANDLER.decode(CalleNorMod.PACKET_HANDLER.encode(message))), message.getClass().getSimpleName());

		ServerPlayer player = host.join("A", 0, 64, 0);
		// A joining player must get the player-variables capability.
		assertTrue(player.getCapability(CalleNorModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent());
	}

	/**
	 * The values a message carries, following the mod's own objects into their fields.
	 */
	private static List<Object> fields(Object object) throws IllegalAccessException {
		// Reads only fields declared on the object's own class, not inherited ones, and skips
		// static fields.
		List<Object> values = new ArrayList<>();
		for (Field field : object.getClass().getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers()))
				continue;
			field.setAccessible(true);
			Object value = field.get(object);
			// Values whose class is under net.callenor are expanded recursively, such as the
			// MapVariables inside a SavedDataSyncMessage; an ItemStack is compared by its toString
			// text, and every other value by equals.
			values.add(value != null && value.getClass().getName().startsWith("net.callenor") ? fields(value) : value instanceof ItemStack ? value.toString() : value);
		}
		return values;
	}
}
