/*
 * Shows a container screen for BeeCallGuiMenu with a two-panel background, a logo and eight icon
 * buttons, each drawn and acted on only while its own IconAppearProcedure.execute(world) returns
 * true. m_7856_ builds the buttons, stores each in the static guistate map shared with
 * BeeCallGuiMenu, and adds it with m_142416_. A click sends a BeeCallGuiButtonMessage with a fixed
 * index from 0 to 7, the menu's x, y, z and textstate to the server, and also runs
 * handleButtonAction locally with the same values.
 */
package net.callenor.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.callenor.CalleNorMod;
import net.callenor.network.BeeCallGuiButtonMessage;
import net.callenor.procedures.ButterflyIconAppearProcedure;
import net.callenor.procedures.CatIconAppearProcedure;
import net.callenor.procedures.FoxIconAppearProcedure;
import net.callenor.procedures.LadybugIconAppearProcedure;
import net.callenor.procedures.PeacockIconAppearProcedure;
import net.callenor.procedures.SpiritIconAppearProcedure;
import net.callenor.procedures.TurtleIconAppearProcedure;
import net.callenor.procedures.WolfIconAppearProcedure;
import net.callenor.world.inventory.BeeCallGuiMenu;

import org.lwjgl.glfw.GLFW;

/**
 * Every position below is an offset from the inherited f_97735_ and f_97736_, so the whole layout
 * moves with them; drawing reaches from 62 left of f_97735_ to 248 right of it.
 */
public class BeeCallGuiScreen extends AbstractContainerScreen<BeeCallGuiMenu> {

	/**
	 * This is the same static map object as BeeCallGuiMenu.guistate, so all instances write into
	 * one map, and a later m_7856_ call replaces the entries under the same keys.
	 */
	private final static HashMap<String, Object> guistate = BeeCallGuiMenu.guistate;

	/**
	 * Read by every IconAppearProcedure call, both when a button draws and when it is clicked.
	 */
	private final Level world;
	private final int x, y, z;
	/**
	 * Passed to handleButtonAction for the local run of each button action.
	 */
	private final Player entity;

	/**
	 * Static and shared by all instances; this class never adds entries, it only passes the map
	 * along with each message and local action.
	 */
	private static final HashMap<String, String> textstate = new HashMap<>();

	/**
	 * These button fields are assigned in m_7856_, so they stay null until it runs.
	 */
	ImageButton imagebutton_cat_logo;
	ImageButton imagebutton_fox_logo;
	ImageButton imagebutton_butterfly_logo;
	ImageButton imagebutton_turtle_logo;
	ImageButton imagebutton_ladybug_logo;
	ImageButton imagebutton_wolf_logo;
	ImageButton imagebutton_spirit_logo;
	ImageButton imagebutton_peacock_logo;

	/**
	 * Copies world, position and player out of the menu so the button lambdas, which run later,
	 * can use them directly.
	 */
	public BeeCallGuiScreen(BeeCallGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The three calls run in this fixed order on one guiGraphics, so reordering them changes
		// what ends up drawn over what.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader colour to opaque white and enables standard alpha blending for the
		// textures, which is switched off again at the end so later drawing is unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The left panel starts at -62 and is 155 wide, so it ends at +93, exactly where the right
		// panel below begins.
		guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/bee.png"), this.f_97735_ - 62,
				this.f_97736_ + 0, 0, 0, 155, 166, 155, 166);
		guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/bee.png"), this.f_97735_ + 93,
				this.f_97736_ + 0, 0, 0, 155, 166, 155, 166);
		// The 32 by 32 logo spans y -29 to +3, so it overlaps the top of the panels by 3 pixels.
		guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/bee_logo.png"),
				this.f_97735_ + 78, this.f_97736_ - 29, 0, 0, 32, 32, 32, 32);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			// Returning true ends handling here, so super.m_7933_ never sees Escape, while all
			// other keys fall through to it.
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * The body is empty and never calls super, so the superclass version of m_280003_ does not run
	 * for this screen.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Each button is 32 square and reads a 32 by 64 texture, with the second image 32 down
		// used for hover. The top row holds ladybug at -57, cat at -21, fox at +15 and turtle at
		// +51, 36 apart, which leaves 4-pixel gaps.
		imagebutton_cat_logo = new ImageButton(this.f_97735_ - 21, this.f_97736_ + 7, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_cat_logo.png"), 32,
				64, e -> {
					// The check repeats on click because a button whose drawing is skipped is
					// still added and clickable.
					if (CatIconAppearProcedure.execute(world)) {
						// Indices do not follow screen order (ladybug is 4, butterfly 2), so the
						// number passed on, not the layout, tells the handler which button was
						// pressed.
						CalleNorMod.PACKET_HANDLER.sendToServer(new BeeCallGuiButtonMessage(0, x, y, z, textstate));
						BeeCallGuiButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
					}
				}) {
			// super.m_88315_ is called only while the procedure returns true, and that test runs
			// again on every call, so a button can appear or vanish while the screen stays open.
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (CatIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_cat_logo", imagebutton_cat_logo);
		// The next seven buttons follow the same build, register and add steps, each with its own
		// procedure, index and guistate key.
		this.m_142416_(imagebutton_cat_logo);
		imagebutton_fox_logo = new ImageButton(this.f_97735_ + 15, this.f_97736_ + 7, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_fox_logo.png"), 32,
				64, e -> {
					if (FoxIconAppearProcedure.execute(world)) {
						CalleNorMod.PACKET_HANDLER.sendToServer(new BeeCallGuiButtonMessage(1, x, y, z, textstate));
						BeeCallGuiButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (FoxIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_fox_logo", imagebutton_fox_logo);
		this.m_142416_(imagebutton_fox_logo);
		// The second row sits 45 below the first (y +52 against +7).
		imagebutton_butterfly_logo = new ImageButton(this.f_97735_ - 57, this.f_97736_ + 52, 32, 32, 0, 0, 32,
				new ResourceLocation(
						"miraculous_calling_function:textures/screens/atlas/imagebutton_butterfly_logo.png"),
				32, 64, e -> {
					if (ButterflyIconAppearProcedure.execute(world)) {
						CalleNorMod.PACKET_HANDLER.sendToServer(new BeeCallGuiButtonMessage(2, x, y, z, textstate));
						BeeCallGuiButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ButterflyIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_butterfly_logo", imagebutton_butterfly_logo);
		this.m_142416_(imagebutton_butterfly_logo);
		imagebutton_turtle_logo = new ImageButton(this.f_97735_ + 51, this.f_97736_ + 7, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_turtle_logo.png"),
				32, 64, e -> {
					if (TurtleIconAppearProcedure.execute(world)) {
						CalleNorMod.PACKET_HANDLER.sendToServer(new BeeCallGuiButtonMessage(3, x, y, z, textstate));
						BeeCallGuiButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (TurtleIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_turtle_logo", imagebutton_turtle_logo);
		this.m_142416_(imagebutton_turtle_logo);
		imagebutton_ladybug_logo = new ImageButton(this.f_97735_ - 57, this.f_97736_ + 7, 32, 32, 0, 0, 32,
				new ResourceLocation(
						"miraculous_calling_function:textures/screens/atlas/imagebutton_ladybug_logo.png"),
				32, 64, e -> {
					if (LadybugIconAppearProcedure.execute(world)) {
						CalleNorMod.PACKET_HANDLER.sendToServer(new BeeCallGuiButtonMessage(4, x, y, z, textstate));
						BeeCallGuiButtonMessage.handleButtonAction(entity, 4, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (LadybugIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_ladybug_logo", imagebutton_ladybug_logo);
		this.m_142416_(imagebutton_ladybug_logo);
		// Wolf and spirit sit in the right panel at y +124, 36 apart, and wolf's right edge at
		// +245 stays inside the panel's +248 edge.
		imagebutton_wolf_logo = new ImageButton(this.f_97735_ + 213, this.f_97736_ + 124, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_wolf_logo.png"),
				32, 64, e -> {
					if (WolfIconAppearProcedure.execute(world)) {
						CalleNorMod.PACKET_HANDLER.sendToServer(new BeeCallGuiButtonMessage(5, x, y, z, textstate));
						BeeCallGuiButtonMessage.handleButtonAction(entity, 5, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (WolfIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_wolf_logo", imagebutton_wolf_logo);
		this.m_142416_(imagebutton_wolf_logo);
		imagebutton_spirit_logo = new ImageButton(this.f_97735_ + 177, this.f_97736_ + 124, 32, 32, 0, 0, 32, new ResourceLocation(
				"miraculous_calling_function:textures/screens/atlas/imagebutton_spirit_logo.png"), 32, 64, e -> {
					if (SpiritIconAppearProcedure.execute(world)) {
						CalleNorMod.PACKET_HANDLER.sendToServer(new BeeCallGuiButtonMessage(6, x, y, z, textstate));
						BeeCallGuiButtonMessage.handleButtonAction(entity, 6, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (SpiritIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_spirit_logo", imagebutton_spirit_logo);
		this.m_142416_(imagebutton_spirit_logo);
		imagebutton_peacock_logo = new ImageButton(this.f_97735_ - 21, this.f_97736_ + 52, 32, 32, 0, 0, 32,
				new ResourceLocation(
						"miraculous_calling_function:textures/screens/atlas/imagebutton_peacock_logo.png"),
				32, 64, e -> {
					if (PeacockIconAppearProcedure.execute(world)) {
						CalleNorMod.PACKET_HANDLER.sendToServer(new BeeCallGuiButtonMessage(7, x, y, z, textstate));
						BeeCallGuiButtonMessage.handleButtonAction(entity, 7, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (PeacockIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_peacock_logo", imagebutton_peacock_logo);
		this.m_142416_(imagebutton_peacock_logo);
	}
}
