/*
 * Client screen for the butterfly call menu that draws a two-panel backdrop with a logo above it
 * and offers eight image buttons, each tied to one IconAppear procedure. Each button draws only
 * while its procedure returns true for the world, and a press checks that procedure again. When
 * the check passes, the press sends a ButterflyCallGuiButtonMessage with the button's index and
 * the menu's x, y, z to the server, and runs handleButtonAction locally with the same arguments.
 * World, position and player are copied from the ButterflyCallGuiMenu when the screen is built,
 * and every button is also stored in the menu's static guistate map.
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
import net.callenor.network.ButterflyCallGuiButtonMessage;
import net.callenor.procedures.BeeIconAppearProcedure;
import net.callenor.procedures.CatIconAppearProcedure;
import net.callenor.procedures.FoxIconAppearProcedure;
import net.callenor.procedures.LadybugIconAppearProcedure;
import net.callenor.procedures.PeacockIconAppearProcedure;
import net.callenor.procedures.SpiritIconAppearProcedure;
import net.callenor.procedures.TurtleIconAppearProcedure;
import net.callenor.procedures.WolfIconAppearProcedure;
import net.callenor.world.inventory.ButterflyCallGuiMenu;

import org.lwjgl.glfw.GLFW;

public class ButterflyCallGuiScreen extends AbstractContainerScreen<ButterflyCallGuiMenu> {
	/**
	 * This holds the same map object as ButterflyCallGuiMenu.guistate, so the buttons stored below
	 * can be reached through the menu class. Because it is static, each newly built screen
	 * overwrites the previous screen's entries under the same keys.
	 */
	private final static HashMap<String, Object> guistate = ButterflyCallGuiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Static, so every instance of this screen shares it. This class never adds entries to it, and
	 * the same map object goes to every button message and every local handler call.
	 */
	private static final HashMap<String, String> textstate = new HashMap<>();
	ImageButton imagebutton_cat_logo;
	ImageButton imagebutton_fox_logo;
	ImageButton imagebutton_ladybug_logo;
	ImageButton imagebutton_bee_logo;
	ImageButton imagebutton_turtle_logo;
	ImageButton imagebutton_wolf_logo;
	ImageButton imagebutton_spirit_logo;
	ImageButton imagebutton_peacock_logo;

	public ButterflyCallGuiScreen(ButterflyCallGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 166 matches the height of the panel textures drawn in m_7286_. 176 is not the full drawn
		// width, since the two panels together span from -62 to +248.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Call order sets layering: what m_280273_ draws lies under the super call's output, and
		// m_280072_ runs last, so its output lands on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The shader colour is reset to opaque white and default blending is turned on so the
		// textures keep their own colours and transparent pixels blend. Blending is switched off
		// after the last draw so later rendering is not affected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// These are two 155-wide copies of the panel. The first starts at -62 and ends at -62 +
		// 155 = 93, exactly where the second begins, so they meet with no gap and no overlap.
		guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/butterfly.png"), this.f_97735_ - 62, this.f_97736_ + 0, 0, 0, 155, 166, 155, 166);
		guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/butterfly.png"), this.f_97735_ + 93, this.f_97736_ + 0, 0, 0, 155, 166, 155, 166);
		// The 32 by 32 logo spans x 78 to 110, near the panel join at 93. It spans y -29 to 3, so
		// it sits above the panels and covers their top edge by 3 pixels.
		guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/butterfly_logo.png"), this.f_97735_ + 78, this.f_97736_ + -29, 0, 0, 32, 32, 32, 32);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			// Returning true reports the key as handled, so the super call never sees Escape; all
			// other keys pass to super unchanged.
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		// Super runs first, then every button is built afresh relative to f_97735_ and f_97736_. A
		// repeated run therefore replaces both the fields and the guistate entries with new
		// instances.
		super.m_7856_();
		// Upper row at y 7, left to right: ladybug at -57, cat at -21, fox at 15, bee at 51. Each
		// button is 32 wide with a 4-pixel gap, a step of 36. The lower row at y 43 = 7 + 36 holds
		// turtle and peacock. Each atlas is 32 by 64, enough for two 32-tall images stacked
		// vertically.
		imagebutton_cat_logo = new ImageButton(this.f_97735_ + -21, this.f_97736_ + 7, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_cat_logo.png"), 32, 64, e -> {
			// The press repeats the procedure that gates drawing, because skipping the draw does
			// not remove the button. Indices follow build order (cat 0, fox 1, ladybug 2, bee 3,
			// turtle 4, wolf 5, spirit 6, peacock 7), and this number is all that tells the icons
			// apart on both paths.
			if (CatIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new ButterflyCallGuiButtonMessage(0, x, y, z, textstate));
				ButterflyCallGuiButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// The check runs on every frame, so the icon appears or vanishes as soon as the
				// procedure's result changes, without reopening the screen.
				if (CatIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_cat_logo", imagebutton_cat_logo);
		this.m_142416_(imagebutton_cat_logo);
		imagebutton_fox_logo = new ImageButton(this.f_97735_ + 15, this.f_97736_ + 7, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_fox_logo.png"), 32, 64, e -> {
			if (FoxIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new ButterflyCallGuiButtonMessage(1, x, y, z, textstate));
				ButterflyCallGuiButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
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
		imagebutton_ladybug_logo = new ImageButton(this.f_97735_ + -57, this.f_97736_ + 7, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_ladybug_logo.png"), 32, 64, e -> {
			if (LadybugIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new ButterflyCallGuiButtonMessage(2, x, y, z, textstate));
				ButterflyCallGuiButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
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
		imagebutton_bee_logo = new ImageButton(this.f_97735_ + 51, this.f_97736_ + 7, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_bee_logo.png"), 32, 64, e -> {
			if (BeeIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new ButterflyCallGuiButtonMessage(3, x, y, z, textstate));
				ButterflyCallGuiButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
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
		imagebutton_turtle_logo = new ImageButton(this.f_97735_ + -57, this.f_97736_ + 43, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_turtle_logo.png"), 32, 64, e -> {
			if (TurtleIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new ButterflyCallGuiButtonMessage(4, x, y, z, textstate));
				ButterflyCallGuiButtonMessage.handleButtonAction(entity, 4, x, y, z, textstate);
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
		// Wolf and spirit form a separate pair at y 124, at x 177 and 213 (again a 36 step). That
		// puts them past the 176 width set in the constructor, but still inside the second panel,
		// which ends at 248; 213 + 32 = 245.
		imagebutton_wolf_logo = new ImageButton(this.f_97735_ + 213, this.f_97736_ + 124, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_wolf_logo.png"), 32, 64, e -> {
			if (WolfIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new ButterflyCallGuiButtonMessage(5, x, y, z, textstate));
				ButterflyCallGuiButtonMessage.handleButtonAction(entity, 5, x, y, z, textstate);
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
		imagebutton_spirit_logo = new ImageButton(this.f_97735_ + 177, this.f_97736_ + 124, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_spirit_logo.png"), 32, 64, e -> {
			if (SpiritIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new ButterflyCallGuiButtonMessage(6, x, y, z, textstate));
				ButterflyCallGuiButtonMessage.handleButtonAction(entity, 6, x, y, z, textstate);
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
		imagebutton_peacock_logo = new ImageButton(this.f_97735_ + -21, this.f_97736_ + 43, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_peacock_logo.png"), 32, 64, e -> {
			if (PeacockIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new ButterflyCallGuiButtonMessage(7, x, y, z, textstate));
				ButterflyCallGuiButtonMessage.handleButtonAction(entity, 7, x, y, z, textstate);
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
