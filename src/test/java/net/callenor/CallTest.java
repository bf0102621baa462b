/*
 * End-to-end tests of calling: player A holds a weapon, presses Z to open that weapon's call
 * screen and clicks a kind's icon, and the asserts check which players got chat lines and the call
 * sound. ladybugScreen builds the shared setup of three players, with B wearing a chosen item as a
 * curio. Each test then varies the worn item, the game rule, which kinds are callable or the
 * weapon held.
 */
package net.callenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.callenor.network.CalleNorModVariables;
import standin.StandInHost;
import top.theillusivec4.curios.api.CuriosApi;

class CallTest {
	/**
	 * First chat line B expects when the caller holds the yoyo; the last test builds the same text
	 * for every other weapon.
	 */
	private static final String LADYBUG_CALLER = "beep beep call from Ladybug Holder below is their cords";
	private static final String SOUND = "miraculous_calling_function:miraculous_call";
	private static final Item YOYO = (Item) WeaponKeyTest.WEAPONS.get(0)[1], CAT_STAFF = (Item) WeaponKeyTest.WEAPONS.get(1)[1];
	/**
	 * What a holder of each kind wears as a curio.
	 */
	private static final Map<String, Item> WORN = Map.of("ladybug", StandInHost.item("othermod:earrings", "curios:ladybug_miraculous"), "cat", StandInHost.item("othermod:ring", "curios:cat_miraculous"),
			"butterfly", StandInHost.item("othermod:brooch", "curios:butterfly_miraculous_slot"), "fox", StandInHost.item("othermod:necklace", "curios:fox_miraculous_slot"), "bee",
			StandInHost.item("othermod:comb", "curios:bee_miraculous_slot"), "turtle", StandInHost.item("othermod:bracelet", "curios:turtle_miraculous_slot"), "wolf",
			StandInHost.item("othermod:wolf_camo", "forge:wolf_camos"), "spirit", StandInHost.item("nastyas_miracle_stones_mod:spirit_miraculous_camo"), "peacock",
			StandInHost.item("nastyas_miracle_stones_mod:peacock_miraculous_camo"));

	private StandInHost host;
	/**
	 * A calls, B is the holder being reached, and C stands far off to show that only the holder
	 * receives anything.
	 */
	private ServerPlayer a, b, c;

	/**
	 * A, holding a yoyo, opens the ladybug call screen with these kinds callable; B and C stand
	 * apart, and B wears the stack given.
	 */
	private void ladybugScreen(ItemStack wornByB, String... callable) throws Exception {
		host = StandInHost.start();
		a = host.join("A", 12.6, 64.0, -3.2);
		b = host.join("B", 40, 64, 40);
		c = host.join("C", -40, 64, -40);
		// B's item always goes in necklace slot 0, whatever kind it is.
		CuriosApi.getCuriosHelper().setEquippedCurio(b, "necklace", 0, wornByB);
		Play.toggle(host, a, callable);
		// The item is held before Z is pressed, since the held weapon decides which call screen
		// opens.
		host.hold(a, new ItemStack(YOYO));
		host.key(a, GLFW.GLFW_KEY_Z);
		host.tick();
	}

	@Test
	void clickingAnIconCallsTheHolder() throws Exception {
		ladybugScreen(new ItemStack(WORN.get("cat")), "ladybug", "cat");
		Play.click(host, a, Play.icon(host, a, "cat"));
		host.tick();
		// The second line is A's position rounded to nearest: 12.6 gives 13 and -3.2 gives -3,
		// where flooring would give 12 and -4.
		assertEquals(List.of(LADYBUG_CALLER, "13/64/-3"), b.chat);
		assertEquals(List.of(SOUND), b.sounds);
		assertEquals(List.of(), c.chat);
		assertEquals(List.of(), c.sounds);
		assertEquals(List.of(), a.chat);
	}

	@Test
	void aBlacklistedStackIsNotCalled() throws Exception {
		// This stack has the cat curio tag and forge:blacklist together; with the blacklist tag,
		// no player gets chat or sound.
		ladybugScreen(new ItemStack(StandInHost.item("othermod:blacklisted_ring", "curios:cat_miraculous", "forge:blacklist")), "ladybug", "cat");
		Play.click(host, a, Play.icon(host, a, "cat"));
		host.tick();
		for (ServerPlayer player : List.of(a, b, c)) {
			assertEquals(List.of(), player.chat);
			assertEquals(List.of(), player.sounds);
		}
	}

	@Test
	void theGameRuleStopsTheCoordinates() throws Exception {
		ladybugScreen(new ItemStack(WORN.get("cat")), "ladybug", "cat");
		// With the rule set to false, B still gets the caller line and the sound, but the
		// coordinate line is gone.
		assertEquals(1, host.command(a, "/gamerule miraculousCallingDisableCordText false"));
		Play.click(host, a, Play.icon(host, a, "cat"));
		host.tick();
		assertEquals(List.of(LADYBUG_CALLER), b.chat);
		assertEquals(List.of(SOUND), b.sounds);
	}

	@Test
	void anIconOfAKindThatCannotBeCalledIsNotDrawnAndSendsNothing() throws Exception {
		ladybugScreen(new ItemStack(WORN.get("cat")), "ladybug", "cat");
		// The icon is captured while cat is callable, so its old place can still be clicked after
		// it disappears.
		GuiGraphics.Blit catIcon = Play.icon(host, a, "cat");
		host.key(a, GLFW.GLFW_KEY_ESCAPE);
		// A second toggle, made while the screen is closed, leaves cat uncallable before the
		// screen opens again.
		Play.toggle(host, a, "cat");
		host.key(a, GLFW.GLFW_KEY_Z);
		host.tick();
		assertNull(Play.icon(host, a, "cat"));
		Play.click(host, a, catIcon);
		host.tick();
		assertEquals(List.of(), b.chat);
		// A's caller variable shows the click never reached the server, not merely that B heard
		// nothing.
		assertEquals("", a.getCapability(CalleNorModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).caller, "no call reached the server");
	}

	@Test
	void everyIconOfEveryCallScreenCallsItsKind() throws Exception {
		// Every kind is made callable, so each weapon's screen has an icon for every kind except
		// its own.
		ladybugScreen(ItemStack.f_41583_, "ladybug", "cat", "butterfly", "fox", "bee", "turtle", "wolf", "spirit", "peacock");
		Map<String, String> callers = Map.of("ladybug", "Ladybug", "cat", "Black Cat", "butterfly", "Butterfly", "fox", "Fox", "bee", "Bee", "turtle", "Turtle", "wolf", "Wolf", "spirit", "Spirit", "peacock",
				"Peacock");
		for (Object[] weapon : WeaponKeyTest.WEAPONS) {
			host.key(a, GLFW.GLFW_KEY_ESCAPE);
			host.hold(a, new ItemStack((Item) weapon[1]));
			host.key(a, GLFW.GLFW_KEY_Z);
			host.tick();
			// WORN is a Map.of, so kinds come in no fixed order; each pass re-equips B and clears
			// its chat, so the order does not matter. The weapon's own kind is skipped.
			for (String kind : WORN.keySet()) {
				if (kind.equals(weapon[0]))
					continue;
				CuriosApi.getCuriosHelper().setEquippedCurio(b, "necklace", 0, new ItemStack(WORN.get(kind)));
				b.chat.clear();
				Play.click(host, a, Play.icon(host, a, kind));
				host.tick();
				// Example: for a weapon whose kind is cat, callers gives Black Cat, so B expects
				// the Black Cat caller line and then 13/64/-3.
				assertEquals(List.of("beep beep call from " + callers.get(weapon[0]) + " Holder below is their cords", "13/64/-3"), b.chat, weapon[0] + " screen calling " + kind);
			}
		}
	}

	@Test
	void aCallScreenDrawsNoIconOfAKindThatCannotBeCalled() throws Exception {
		host = StandInHost.start();
		a = host.join("A", 0, 64, 0);
		for (Object[] weapon : WeaponKeyTest.WEAPONS) {
			// Only the held weapon's own kind is made callable, so its screen should draw no icon
			// texture at all.
			Play.toggle(host, a, (String) weapon[0]);
			host.hold(a, new ItemStack((Item) weapon[1]));
			host.key(a, GLFW.GLFW_KEY_Z);
			host.tick();
			assertEquals(List.of(), host.frame(a).blits.stream().filter(blit -> blit.texture().toString().contains("imagebutton_")).toList(), (String) weapon[0]);
			host.key(a, GLFW.GLFW_KEY_ESCAPE);
			// A second toggle undoes the change before the next weapon, so no kind is left
			// callable.
			Play.toggle(host, a, (String) weapon[0]);
		}
	}
}
