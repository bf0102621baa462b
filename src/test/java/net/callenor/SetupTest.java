/*
 * Tests the setup command's screen, checking flags and labels as nine-item lists in one fixed kind
 * order. The first test opens the screen and its menu, then clicks icons and checks that the
 * server's callable flags and the drawn labels follow. It then checks that a player who joins
 * later sees the same labels, and that the flags survive a save and reload. The second test turns
 * each kind on alone, checks that only its flag is set, then turns it off again.
 */
package net.callenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;
import net.callenor.client.gui.MiraculousCallingGuiSetupScreen;
import net.callenor.network.CalleNorModVariables.MapVariables;
import net.callenor.world.inventory.MiraculousCallingGuiSetupMenu;
import standin.StandInHost;

class SetupTest {
	/**
	 * Labels are compared as exact strings with the formatting code included, so any change of
	 * color or wording fails every label check.
	 */
	private static final String ON = "\u00A7aactive", OFF = "\u00A74inactive";

	/**
	 * The nine labels in the setup screen's order: ladybug, cat, fox, butterfly, bee, turtle, wolf,
	 * spirit, peacock.
	 */
	private static List<String> labels(StandInHost host, ServerPlayer player) {
		// The strings come in draw order, so any other string the screen draws lengthens the list
		// and fails the nine-item comparisons.
		GuiGraphics frame = host.frame(player);
		return frame.texts.stream().map(GuiGraphics.Text::text).toList();
	}

	private static List<Boolean> flags(MapVariables data) {
		return List.of(data.ladybug_callable, data.cat_callable, data.fox_callable, data.butterfly_callable, data.bee_callable, data.turtle_callable, data.wolf_callable, data.spirit_callable,
				data.peacock_callable);
	}

	@Test
	void setupToggleSyncsAndSaves() throws Exception {
		StandInHost host = StandInHost.start();
		ServerPlayer a = host.join("A", 0, 64, 0);
		host.tick();
		host.command(a, "/miraculous_calling_setup");
		host.tick();
		// f_91080_ is the client's current screen and f_36096_ is the server player's open menu.
		assertInstanceOf(MiraculousCallingGuiSetupScreen.class, host.client(a).f_91080_);
		assertInstanceOf(MiraculousCallingGuiSetupMenu.class, a.f_36096_);
		assertEquals(List.of(OFF, OFF, OFF, OFF, OFF, OFF, OFF, OFF, OFF), labels(host, a));

		// Each click finds its icon in a fresh frame; ladybug, wolf and peacock are indexes 0, 6
		// and 8, which is why those three are expected true below.
		for (String kind : List.of("ladybug", "wolf", "peacock"))
			Play.click(host, a, Play.icon(host, a, kind));
		host.tick();
		assertEquals(List.of(true, false, false, false, false, false, true, false, true), flags(MapVariables.get(host.level)));
		assertEquals(List.of(ON, OFF, OFF, OFF, OFF, OFF, ON, OFF, ON), labels(host, a));

		// A second click on ladybug clears its flag, so a click toggles the flag rather than
		// setting it.
		Play.click(host, a, Play.icon(host, a, "ladybug"));
		host.tick();
		assertEquals(List.of(false, false, false, false, false, false, true, false, true), flags(MapVariables.get(host.level)));
		assertEquals(List.of(OFF, OFF, OFF, OFF, OFF, OFF, ON, OFF, ON), labels(host, a));

		MapVariables before = MapVariables.get(host.client(a).f_91073_);
		ServerPlayer b = host.join("B", 5, 64, 5);
		host.tick();
		// B's client data is compared with A's as an object, not by value; the label check below
		// is what confirms B's values.
		assertNotSame(before, MapVariables.get(host.client(b).f_91073_), "B is sent the flags when it logs in");
		host.command(b, "/miraculous_calling_setup");
		host.tick();
		assertEquals(List.of(OFF, OFF, OFF, OFF, OFF, OFF, ON, OFF, ON), labels(host, b));

		MapVariables saved = MapVariables.get(host.level);
		host.saveAndReload();
		// The reloaded data object must differ from the saved one, so the flags checked next come
		// from what was saved, not from memory.
		assertNotSame(saved, MapVariables.get(host.level));
		assertEquals(List.of(false, false, false, false, false, false, true, false, true), flags(MapVariables.get(host.level)));
	}

	@Test
	void everySetupIconTogglesItsOwnKind() throws Exception {
		StandInHost host = StandInHost.start();
		ServerPlayer a = host.join("A", 0, 64, 0);
		List<String> order = List.of("ladybug", "cat", "fox", "butterfly", "bee", "turtle", "wolf", "spirit", "peacock");
		for (int i = 0; i < order.size(); i++) {
			Play.toggle(host, a, order.get(i));
			List<Boolean> expected = new java.util.ArrayList<>(List.of(false, false, false, false, false, false, false, false, false));
			expected.set(i, true);
			assertEquals(expected, flags(MapVariables.get(host.level)), order.get(i));
			// Turning the kind off again lets the next pass start from all false; without this,
			// the flags would pile up and the single-true expectation would fail.
			Play.toggle(host, a, order.get(i));
		}
	}
}
