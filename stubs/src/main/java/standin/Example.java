// The stand-in host's example (stubs/): one round of the mod on the classpath, as players would play it.
package standin;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.CuriosApi;

/**
 * A turns on the ladybug and cat kinds on the setup screen, then, holding a yoyo, presses Z and
 * clicks the cat icon of the ladybug call screen. B wears a cat miraculous; C wears nothing.
 */
public class Example {
	private static StandInHost host;

	public static void main(String[] args) throws Exception {
		host = StandInHost.start();
		ItemStack yoyo = new ItemStack(StandInHost.item("othermod:yoyo", "forge:yoyos"));
		ItemStack catRing = new ItemStack(StandInHost.item("othermod:cat_ring", "curios:cat_miraculous"));
		ServerPlayer a = host.join("A", 12.6, 64.0, -3.2), b = host.join("B", 40, 64, 40), c = host.join("C", -40, 64, -40);
		CuriosApi.getCuriosHelper().setEquippedCurio(b, "necklace", 0, catRing);
		host.tick();

		host.command(a, "/miraculous_calling_setup");
		host.tick();
		click(a, "ladybug");
		click(a, "cat");
		host.tick();
		show(a, "A's setup screen after clicking the ladybug and cat icons");
		host.key(a, 256);
		host.tick();

		host.hold(a, yoyo);
		host.key(a, 90);
		host.tick();
		show(a, "A's screen after pressing Z with a yoyo in hand");
		click(a, "cat");
		host.tick();
		for (ServerPlayer player : new ServerPlayer[] { a, b, c }) {
			Object screen = host.client(player).f_91080_;
			System.out.println(player.m_7755_().getString() + " has " + (screen == null ? "no screen open" : screen.getClass().getSimpleName() + " open") + ", sees in chat " + player.chat + " and hears " + player.sounds);
		}
	}

	private static void click(ServerPlayer player, String kind) {
		for (GuiGraphics.Blit blit : host.frame(player).blits)
			if (blit.texture().toString().endsWith("/imagebutton_" + kind + "_logo.png"))
				host.click(player, blit.x() + 16, blit.y() + 16);
	}

	private static void show(ServerPlayer player, String what) {
		System.out.println(what + ": " + host.client(player).f_91080_.getClass().getSimpleName());
		System.out.print(host.frame(player));
	}
}
