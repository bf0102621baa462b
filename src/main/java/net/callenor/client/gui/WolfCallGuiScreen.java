/*
 * Builds the client screen for WolfCallGuiMenu. It copies the world, coordinates and player from
 * the menu, draws two copies of a wolf texture plus a logo, and adds eight image buttons around
 * them. Each button is drawn and acts only while its own IconAppear procedure returns true for the
 * current world. A press sends a WolfCallGuiButtonMessage to the server with the button's index (0
 * to 7), the coordinates and textstate, then runs WolfCallGuiButtonMessage.handleButtonAction with
 * the same values on the client. The escape key is handled here instead of by the superclass.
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
import net.callenor.network.WolfCallGuiButtonMessage;
import net.callenor.procedures.BeeIconAppearProcedure;
import net.callenor.procedures.ButterflyIconAppearProcedure;
import net.callenor.procedures.CatIconAppearProcedure;
import net.callenor.procedures.FoxIconAppearProcedure;
import net.callenor.procedures.LadybugIconAppearProcedure;
import net.callenor.procedures.PeacockIconAppearProcedure;
import net.callenor.procedures.SpiritIconAppearProcedure;
import net.callenor.procedures.TurtleIconAppearProcedure;
import net.callenor.world.inventory.WolfCallGuiMenu;

import org.lwjgl.glfw.GLFW;

public class WolfCallGuiScreen extends AbstractContainerScreen<WolfCallGuiMenu> {

	/**
	 * This is the same map object as WolfCallGuiMenu.guistate, not a copy, so buttons stored in it
	 * in m_7856_ can be looked up from the menu side by their "button:" keys. Being static, it is
	 * shared by every instance, and each run of m_7856_ replaces the previous entries under the
	 * same keys.
	 */
	private static final HashMap<String, Object> guistate = WolfCallGuiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Static, so one map is shared by all instances; it is passed with every button message, both
	 * to the server and to the local handleButtonAction call.
	 */
	private static final HashMap<String, String> textstate = new HashMap<>();
	/**
	 * These fields are assigned in m_7856_, so they are null until it runs and get new buttons
	 * each time it runs again.
	 */
	ImageButton imagebutton_cat_logo;
	ImageButton imagebutton_fox_logo;
	ImageButton imagebutton_butterfly_logo;
	ImageButton imagebutton_ladybug_logo;
	ImageButton imagebutton_bee_logo;
	ImageButton imagebutton_turtle_logo;
	ImageButton imagebutton_spirit_logo;
	ImageButton imagebutton_peacock_logo;

	/**
	 * Copies world, x, y, z and entity out of the menu so the button callbacks built in m_7856_
	 * can pass them on without going back to the container.
	 */
	public WolfCallGuiScreen(WolfCallGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * Keeps the order m_280273_, then the superclass's m_88315_, then m_280072_, all with the same
	 * graphics context and mouse position.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The first wolf texture is 155 by 166 and starts 62 left of f_97735_; since -62 + 155 =
		// 93, the copy at +93 starts exactly where this one ends, making a 310-wide strip.
		guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/wolf.png"), this.f_97735_ - 62, this.f_97736_ + 0, 0, 0, 155, 166, 155, 166);

		guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/wolf.png"), this.f_97735_ + 93, this.f_97736_ + 0, 0, 0, 155, 166, 155, 166);

		// The 32 by 32 logo sits at y offset -29, so 29 of its rows lie above f_97736_ and 3
		// overlap the top of the wolf images.
		guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/wolf_logo.png"), this.f_97735_ + 78, this.f_97736_ - 29, 0, 0, 32, 32, 32, 32);

		RenderSystem.disableBlend();
	}

	/**
	 * Only escape is intercepted, by calling m_6915_ on f_96541_.f_91074_; every other key, and
	 * its return value, goes through the superclass's m_7933_.
	 */
	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Returning true keeps the parent handler from seeing escape.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * The empty body replaces the superclass's m_280003_, so it does nothing on this screen.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {

	}

	/**
	 * Calls super.m_7856_ first, then builds the buttons from the current f_97735_ and f_97736_.
	 * They form a grid with columns at x offsets -57, -21, 15 and 51, each 36 apart (a 32-pixel
	 * button plus a 4-pixel gap), and rows at y offsets 7 and 52.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		// The button is 32 by 32 at texture origin 0,0 with a y step of 32 inside a 32 by 64
		// atlas, so the atlas holds two stacked 32-pixel frames. Index 0 identifies this button in
		// WolfCallGuiButtonMessage.
		imagebutton_cat_logo = new ImageButton(this.f_97735_ - 21, this.f_97736_ + 7, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_cat_logo.png"), 32, 64, e -> {
			// The click handler checks the same procedure as the m_88315_ override below, so a
			// press while the procedure returns false sends nothing.
			if (CatIconAppearProcedure.execute(world)) {
				// The message goes to the server first, then the same index, coordinates and
				// textstate are handled locally, so both sides receive the same arguments.
				CalleNorMod.PACKET_HANDLER.sendToServer(new WolfCallGuiButtonMessage(0, x, y, z, textstate));
				WolfCallGuiButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
			}
		}) {
			// Forwards to the superclass's m_88315_ only while CatIconAppearProcedure returns true
			// for world; the check runs on every call, not once at creation.
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (CatIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		// The key is "button:" plus the field name, and each of the eight keys is different, so
		// the puts do not overwrite each other.
		guistate.put("button:imagebutton_cat_logo", imagebutton_cat_logo);
		// Each button goes to m_142416_ right after it is stored in guistate; the seven buttons
		// below repeat this pattern with indices 1 to 7.
		this.m_142416_(imagebutton_cat_logo);
		imagebutton_fox_logo = new ImageButton(this.f_97735_ + 15, this.f_97736_ + 7, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_fox_logo.png"), 32, 64, e -> {
			if (FoxIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new WolfCallGuiButtonMessage(1, x, y, z, textstate));
				WolfCallGuiButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (FoxIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_fox_logo", imagebutton_fox_logo);
		this.m_142416_(imagebutton_fox_logo);
		imagebutton_butterfly_logo = new ImageButton(this.f_97735_ - 21, this.f_97736_ + 52, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_butterfly_logo.png"), 32, 64, e -> {
			if (ButterflyIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new WolfCallGuiButtonMessage(2, x, y, z, textstate));
				WolfCallGuiButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ButterflyIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_butterfly_logo", imagebutton_butterfly_logo);
		this.m_142416_(imagebutton_butterfly_logo);
		// Ladybug takes index 3 although it sits in the leftmost column: indices follow creation
		// order, not screen position.
		imagebutton_ladybug_logo = new ImageButton(this.f_97735_ - 57, this.f_97736_ + 7, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_ladybug_logo.png"), 32, 64, e -> {
			if (LadybugIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new WolfCallGuiButtonMessage(3, x, y, z, textstate));
				WolfCallGuiButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (LadybugIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_ladybug_logo", imagebutton_ladybug_logo);
		this.m_142416_(imagebutton_ladybug_logo);
		imagebutton_bee_logo = new ImageButton(this.f_97735_ + 51, this.f_97736_ + 7, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_bee_logo.png"), 32, 64, e -> {
			if (BeeIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new WolfCallGuiButtonMessage(4, x, y, z, textstate));
				WolfCallGuiButtonMessage.handleButtonAction(entity, 4, x, y, z, textstate);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (BeeIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_bee_logo", imagebutton_bee_logo);
		this.m_142416_(imagebutton_bee_logo);
		imagebutton_turtle_logo = new ImageButton(this.f_97735_ - 57, this.f_97736_ + 52, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_turtle_logo.png"), 32, 64, e -> {
			if (TurtleIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new WolfCallGuiButtonMessage(5, x, y, z, textstate));
				WolfCallGuiButtonMessage.handleButtonAction(entity, 5, x, y, z, textstate);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (TurtleIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_turtle_logo", imagebutton_turtle_logo);
		this.m_142416_(imagebutton_turtle_logo);
		// Spirit, index 6, is outside the grid at 213, 124; its span of 213 to 245 falls inside
		// the right-hand wolf image, which covers 93 to 248.
		imagebutton_spirit_logo = new ImageButton(this.f_97735_ + 213, this.f_97736_ + 124, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_spirit_logo.png"), 32, 64, e -> {
			if (SpiritIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new WolfCallGuiButtonMessage(6, x, y, z, textstate));
				WolfCallGuiButtonMessage.handleButtonAction(entity, 6, x, y, z, textstate);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (SpiritIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_spirit_logo", imagebutton_spirit_logo);
		this.m_142416_(imagebutton_spirit_logo);
		// Peacock, index 7, takes the third column of the bottom row at 15, 52, below fox.
		imagebutton_peacock_logo = new ImageButton(this.f_97735_ + 15, this.f_97736_ + 52, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_peacock_logo.png"), 32, 64, e -> {
			if (PeacockIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new WolfCallGuiButtonMessage(7, x, y, z, textstate));
				WolfCallGuiButtonMessage.handleButtonAction(entity, 7, x, y, z, textstate);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (PeacockIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_peacock_logo", imagebutton_peacock_logo);
		this.m_142416_(imagebutton_peacock_logo);
	}
}
