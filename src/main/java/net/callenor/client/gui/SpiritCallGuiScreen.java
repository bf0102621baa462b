/*
 * Shows the spirit call screen for a SpiritCallGuiMenu: two side-by-side background panels, a logo
 * above them and eight image buttons, each drawn only while its matching icon procedure's
 * execute(world) returns true. A click re-runs that check. If it passes, the button sends a
 * SpiritCallGuiButtonMessage to the server through CalleNorMod.PACKET_HANDLER, carrying the
 * button's index (0 to 7), the menu's x, y, z and textstate, then calls handleButtonAction locally
 * with the same values. Each button is also stored in the menu's static guistate map under
 * "button:" plus its field name. All positions are fixed offsets from f_97735_ and f_97736_, read
 * when m_7856_ builds the buttons.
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
import net.callenor.network.SpiritCallGuiButtonMessage;
import net.callenor.procedures.BeeIconAppearProcedure;
import net.callenor.procedures.ButterflyIconAppearProcedure;
import net.callenor.procedures.CatIconAppearProcedure;
import net.callenor.procedures.FoxIconAppearProcedure;
import net.callenor.procedures.LadybugIconAppearProcedure;
import net.callenor.procedures.PeacockIconAppearProcedure;
import net.callenor.procedures.TurtleIconAppearProcedure;
import net.callenor.procedures.WolfIconAppearProcedure;
import net.callenor.world.inventory.SpiritCallGuiMenu;

import org.lwjgl.glfw.GLFW;

public class SpiritCallGuiScreen extends AbstractContainerScreen<SpiritCallGuiMenu> {
	/**
	 * Holds the menu's static map itself, not a copy, so every button put here is visible through
	 * SpiritCallGuiMenu.guistate, and entries stay there until the next m_7856_ call overwrites
	 * the same keys.
	 */
	private final static HashMap<String, Object> guistate = SpiritCallGuiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Static, so one map is shared by every instance; nothing in this class adds entries, so each
	 * message carries the map as it stands.
	 */
	private static final HashMap<String, String> textstate = new HashMap<>();

	/**
	 * Assigned in m_7856_, not in the constructor, so these fields are null until that method has
	 * run.
	 */
	ImageButton imagebutton_cat_logo;
	ImageButton imagebutton_fox_logo;
	ImageButton imagebutton_butterfly_logo;
	ImageButton imagebutton_ladybug_logo;
	ImageButton imagebutton_bee_logo;
	ImageButton imagebutton_turtle_logo;
	ImageButton imagebutton_wolf_logo;
	ImageButton imagebutton_peacock_logo;

	/**
	 * Copies world, position and player from the menu once; the button handlers use these copies
	 * rather than reading the menu again.
	 */
	public SpiritCallGuiScreen(SpiritCallGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 176 by 166 is set here although the background drawn in m_7286_ spans from 62 left of
		// f_97735_ to 248 right of it.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * Calls m_280273_ before super and m_280072_ after it, so output from the first ends up under
	 * the superclass's drawing and output from the last over it.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	/**
	 * A full white, opaque shader color keeps the textures untinted, and blending is switched off
	 * again at the end so later drawing is unaffected. The panels are 155 wide at -62 and +93, and
	 * -62 + 155 = 93, so they meet with no gap or overlap; the 32 by 32 logo at y -29 overlaps the
	 * panels' top by 3 pixels.
	 */
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/spirit.png"),
				this.f_97735_ - 62, this.f_97736_ + 0, 0, 0, 155, 166, 155, 166);
		guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/spirit.png"),
				this.f_97735_ + 93, this.f_97736_ + 0, 0, 0, 155, 166, 155, 166);
		guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/spirit_logo.png"), this.f_97735_ + 78,
				this.f_97736_ - 29, 0, 0, 32, 32, 32, 32);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape is consumed here and returns true, so the superclass never receives it.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// Every other key goes to the superclass unchanged.
		return super.m_7933_(key, b, c);
	}

	/**
	 * The empty body means the superclass's version of this method does not run for this screen.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		// Runs before any button is built, so the buttons use f_97735_ and f_97736_ as they stand
		// after the superclass has run.
		super.m_7856_();
		// After the position come a 32 by 32 size, texture origin 0,0, a 32 pixel vertical offset
		// and a 32 by 64 texture, that is two stacked 32 by 32 frames with the lower one used when
		// hovered. Grid buttons sit at x offsets -57, -21, 15 and 51 (36 apart) and y offsets 7
		// and 52 (45 apart).
		imagebutton_cat_logo = new ImageButton(this.f_97735_ - 21, this.f_97736_ + 7, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_cat_logo.png"), 32, 64, e -> {
					// Repeats the visibility check, because a button that is not drawn is still
					// added to the screen and can still take clicks.
					if (CatIconAppearProcedure.execute(world)) {
						CalleNorMod.PACKET_HANDLER.sendToServer(new SpiritCallGuiButtonMessage(0, x, y, z, textstate));
						// Runs the same action on the client right after queuing the packet, with
						// the same index 0, so both sides act on the same button.
						SpiritCallGuiButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
					}
				}) {
			// Only skips drawing; the button stays a child of the screen whether or not the
			// procedure returns true.
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (CatIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		// Stored under the field name with a "button:" prefix; reopening the screen replaces the
		// previous instance under the same key.
		guistate.put("button:imagebutton_cat_logo", imagebutton_cat_logo);
		this.m_142416_(imagebutton_cat_logo);
		imagebutton_fox_logo = new ImageButton(this.f_97735_ + 15, this.f_97736_ + 7, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_fox_logo.png"), 32, 64, e -> {
					if (FoxIconAppearProcedure.execute(world)) {
						CalleNorMod.PACKET_HANDLER.sendToServer(new SpiritCallGuiButtonMessage(1, x, y, z, textstate));
						SpiritCallGuiButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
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
		imagebutton_butterfly_logo = new ImageButton(this.f_97735_ - 21, this.f_97736_ + 52, 32, 32, 0, 0, 32, new ResourceLocation(
				"miraculous_calling_function:textures/screens/atlas/imagebutton_butterfly_logo.png"), 32, 64, e -> {
			if (ButterflyIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new SpiritCallGuiButtonMessage(2, x, y, z, textstate));
				SpiritCallGuiButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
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
		imagebutton_ladybug_logo = new ImageButton(this.f_97735_ - 57, this.f_97736_ + 7, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_ladybug_logo.png"), 32, 64, e -> {
					if (LadybugIconAppearProcedure.execute(world)) {
						CalleNorMod.PACKET_HANDLER.sendToServer(new SpiritCallGuiButtonMessage(3, x, y, z, textstate));
						SpiritCallGuiButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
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
		imagebutton_bee_logo = new ImageButton(this.f_97735_ + 51, this.f_97736_ + 7, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_bee_logo.png"), 32, 64, e -> {
					if (BeeIconAppearProcedure.execute(world)) {
						CalleNorMod.PACKET_HANDLER.sendToServer(new SpiritCallGuiButtonMessage(4, x, y, z, textstate));
						SpiritCallGuiButtonMessage.handleButtonAction(entity, 4, x, y, z, textstate);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (BeeIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_bee_logo", imagebutton_bee_logo);
		this.m_142416_(imagebutton_bee_logo);
		imagebutton_turtle_logo = new ImageButton(this.f_97735_ - 57, this.f_97736_ + 52, 32, 32, 0, 0, 32, new ResourceLocation(
				"miraculous_calling_function:textures/screens/atlas/imagebutton_turtle_logo.png"), 32, 64, e -> {
			if (TurtleIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new SpiritCallGuiButtonMessage(5, x, y, z, textstate));
				SpiritCallGuiButtonMessage.handleButtonAction(entity, 5, x, y, z, textstate);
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
		// Wolf is the only button outside the grid: at +213, +124 it lies on the right panel,
		// which spans 93 to 248, and its right edge lands at 245.
		imagebutton_wolf_logo = new ImageButton(this.f_97735_ + 213, this.f_97736_ + 124, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_wolf_logo.png"), 32, 64, e -> {
					if (WolfIconAppearProcedure.execute(world)) {
						CalleNorMod.PACKET_HANDLER.sendToServer(new SpiritCallGuiButtonMessage(6, x, y, z, textstate));
						SpiritCallGuiButtonMessage.handleButtonAction(entity, 6, x, y, z, textstate);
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
		// Peacock fills the last grid cell, x 15 and y 52, below the fox button; indices do not
		// follow grid order, for example ladybug at the far left of the top row is 3.
		imagebutton_peacock_logo = new ImageButton(this.f_97735_ + 15, this.f_97736_ + 52, 32, 32, 0, 0, 32, new ResourceLocation(
				"miraculous_calling_function:textures/screens/atlas/imagebutton_peacock_logo.png"), 32, 64, e -> {
			if (PeacockIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new SpiritCallGuiButtonMessage(7, x, y, z, textstate));
				SpiritCallGuiButtonMessage.handleButtonAction(entity, 7, x, y, z, textstate);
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
