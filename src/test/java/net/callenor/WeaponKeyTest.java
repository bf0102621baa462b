/*
 * Checks that pressing Z while holding a kind's weapon opens that kind's call screen on the client
 * and its menu on the server. Weapons are items that StandInHost builds from an id and, for most
 * kinds, a tag name; the wolf and spirit rows give an id only. The tests also check that nothing
 * opens when the kind's flag is off, or when the held stack is untagged or empty. The last test
 * uses one stack carrying two weapon tags: with only cat on, nothing opens, and once ladybug is
 * also on, the ladybug screen opens.
 */
package net.callenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.callenor.client.gui.*;
import net.callenor.world.inventory.*;
import standin.StandInHost;

class WeaponKeyTest {
	/**
	 * Kind, its weapon, and the screen and menu that the weapon opens.
	 */
	static final List<Object[]> WEAPONS = List.of(
			new Object[] { "ladybug", StandInHost.item("othermod:yoyo", "forge:yoyos"), LadybugCallGuiScreen.class, LadybugCallGuiMenu.class },
			new Object[] { "cat", StandInHost.item("othermod:cat_staff", "forge:cat_staff"), BlackCatCallGuiScreen.class, BlackCatCallGuiMenu.class },
			new Object[] { "butterfly", StandInHost.item("othermod:cane", "forge:butterfly_canes"), ButterflyCallGuiScreen.class, ButterflyCallGuiMenu.class },
			new Object[] { "fox", StandInHost.item("othermod:flute", "forge:fox_flute"), FoxCallGuiScreen.class, FoxCallGuiMenu.class },
			new Object[] { "bee", StandInHost.item("othermod:spinning_top", "forge:bee_spinning_tops"), BeeCallGuiScreen.class, BeeCallGuiMenu.class },
			new Object[] { "turtle", StandInHost.item("othermod:shield", "forge:turtle_shields"), TurtleCallGuiScreen.class, TurtleCallGuiMenu.class },
			new Object[] { "wolf", StandInHost.item("nastyas_miracle_stones_mod:wolf_spear"), WolfCallGuiScreen.class, WolfCallGuiMenu.class },
			new Object[] { "spirit", StandInHost.item("nastyas_miracle_stones_mod:spirit_ball"), SpiritCallGuiScreen.class, SpiritCallGuiMenu.class },
			new Object[] { "peacock", StandInHost.item("othermod:fan", "forge:peacock_fans"), PeacockCallGuiScreen.class, PeacockCallGuiMenu.class });

	@Test
	void eachWeaponOpensItsKindsCallScreen() throws Exception {
		StandInHost host = StandInHost.start();
		ServerPlayer a = host.join("A", 0, 64, 0);
		// All nine flags are turned on first, so every row should open its screen.
		Play.toggle(host, a, "ladybug", "cat", "butterfly", "fox", "bee", "turtle", "wolf", "spirit", "peacock");
		for (Object[] weapon : WEAPONS) {
			host.hold(a, new ItemStack((net.minecraft.world.item.Item) weapon[1]));
			host.key(a, GLFW.GLFW_KEY_Z);
			host.tick();
			assertInstanceOf((Class<?>) weapon[2], host.client(a).f_91080_, (String) weapon[0]);
			assertInstanceOf((Class<?>) weapon[3], a.f_36096_, (String) weapon[0]);
			// Escape clears the client screen at once, but the server menu is only cleared after
			// the tick, so the asserts are split around it.
			host.key(a, GLFW.GLFW_KEY_ESCAPE);
			assertNull(host.client(a).f_91080_);
			host.tick();
			assertNull(a.f_36096_);
		}
	}

	@Test
	void nothingOpensWithTheFlagOffOrNoWeapon() throws Exception {
		StandInHost host = StandInHost.start();
		ServerPlayer a = host.join("A", 0, 64, 0);
		// Every kind except ladybug is turned on, so ladybug's yoyo, the first held stack, must
		// open nothing.
		Play.toggle(host, a, "cat", "butterfly", "fox", "bee", "turtle", "wolf", "spirit", "peacock");
		// These are ladybug's weapon with its flag off, a stick with no tag, and the empty stack.
		for (ItemStack held : List.of(new ItemStack((net.minecraft.world.item.Item) WEAPONS.get(0)[1]), new ItemStack(StandInHost.item("othermod:stick")), ItemStack.f_41583_)) {
			host.hold(a, held);
			host.key(a, GLFW.GLFW_KEY_Z);
			host.tick();
			assertNull(host.client(a).f_91080_, held.toString());
			assertNull(a.f_36096_, held.toString());
		}
	}

	@Test
	void aStackInTwoWeaponTagsReachesTheEarlierBranchOnly() throws Exception {
		StandInHost host = StandInHost.start();
		ServerPlayer a = host.join("A", 0, 64, 0);
		host.hold(a, new ItemStack(StandInHost.item("othermod:yoyo_staff", "forge:yoyos", "forge:cat_staff")));
		// With only cat on, the stack's cat_staff tag still opens nothing.
		Play.toggle(host, a, "cat");
		host.key(a, GLFW.GLFW_KEY_Z);
		host.tick();
		assertNull(host.client(a).f_91080_);
		// This toggle adds ladybug, so cat and ladybug are now both on.
		Play.toggle(host, a, "ladybug");
		host.key(a, GLFW.GLFW_KEY_Z);
		host.tick();
		assertInstanceOf(LadybugCallGuiScreen.class, host.client(a).f_91080_);
		// An exact class match, so a subclass of the ladybug menu would fail here, unlike the
		// instanceOf checks.
		assertEquals(LadybugCallGuiMenu.class, a.f_36096_.getClass());
	}
}
