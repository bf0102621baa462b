/*
 * Shows the ladybug calling panel. It draws two copies of one background texture side by side with
 * a logo above them, plus up to eight logo buttons. Each button is gated by its own appear
 * procedure, evaluated against the client world. m_7856_ places the buttons relative to the panel
 * origin, which the base class derives from the size set in the constructor, and registers each
 * one in the guistate map shared with LadybugCallGuiMenu. A click whose procedure still passes
 * sends a LadybugCallGuiButtonMessage to the server with the button index 0 to 7 and the menu's x,
 * y, z, then runs the same handler locally with the client player.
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
import net.callenor.network.LadybugCallGuiButtonMessage;
import net.callenor.procedures.BeeIconAppearProcedure;
import net.callenor.procedures.ButterflyIconAppearProcedure;
import net.callenor.procedures.CatIconAppearProcedure;
import net.callenor.procedures.FoxIconAppearProcedure;
import net.callenor.procedures.PeacockIconAppearProcedure;
import net.callenor.procedures.SpiritIconAppearProcedure;
import net.callenor.procedures.TurtleIconAppearProcedure;
import net.callenor.procedures.WolfIconAppearProcedure;
import net.callenor.world.inventory.LadybugCallGuiMenu;

import org.lwjgl.glfw.GLFW;

public class LadybugCallGuiScreen extends AbstractContainerScreen<LadybugCallGuiMenu> {
	/**
	 * This is the same static map object as LadybugCallGuiMenu.guistate, so every instance of this
	 * screen writes into it, and each run of m_7856_ overwrites the "button:" entries with the
	 * newly built buttons.
	 */
	private final static HashMap<String, Object> guistate = LadybugCallGuiMenu.guistate;
	private final Level world;
	/**
	 * The block position is copied from the menu and only forwarded with button messages; nothing
	 * here draws with it.
	 */
	private final int x, y, z;
	private final Player entity;

	/**
	 * This map is static and passed unchanged with every button message and to the local handler;
	 * this screen never puts entries into it.
	 */
	private static final HashMap<String, String> textstate = new HashMap<>();

	ImageButton imagebutton_cat_logo;
	ImageButton imagebutton_fox_logo;
	ImageButton imagebutton_butterfly_logo;
	ImageButton imagebutton_bee_logo;
	ImageButton imagebutton_turtle_logo;
	ImageButton imagebutton_wolf_logo;
	ImageButton imagebutton_spirit_logo;
	ImageButton imagebutton_peacock_logo;

	public LadybugCallGuiScreen(LadybugCallGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel is 176 by 166; the base class centres it with these values and derives the
		// origin f_97735_, f_97736_, which every drawing and button offset below is relative to.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The world behind is dimmed first, then the base class draws the panel, buttons and
		// labels, and hover tooltips come last so nothing is painted over them.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The tint is reset to opaque white so a colour left by earlier drawing does not stain the
		// textures, and blending lets transparent texture pixels show what is behind.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// bug.png is drawn whole, 155 by 166 from a 155 by 166 texture, at origin minus 62 and
		// again at origin plus 93. Together the copies span from 62 left of the origin to 248
		// right of it (93 + 155), wider than the 176 panel. The buttons at +177 and +213 therefore
		// sit over the second copy.
		guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/bug.png"),
				this.f_97735_ - 62, this.f_97736_ + 0, 0, 0, 155, 166, 155, 166);
		guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/bug.png"),
				this.f_97735_ + 93, this.f_97736_ + 0, 0, 0, 155, 166, 155, 166);
		// The logo at +78, -29 sits above the panel, and only its lowest 3 pixels overlap the top
		// edge (-29 + 32 = 3).
		guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/ladybug_logo.png"),
				this.f_97735_ + 78, this.f_97736_ - 29, 0, 0, 32, 32, 32, 32);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the screen
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			// Returning true keeps the base class from also handling the key.
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * Left empty, so neither a title nor an inventory label is drawn.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		// The super call must run first because it sets the panel origin that every button
		// position below reads.
		super.m_7856_();
		// Each icon is only drawn and clickable while its appear procedure allows it
		this.imagebutton_cat_logo = new ImageButton(this.f_97735_ - 57, this.f_97736_ + 7, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_cat_logo.png"), 32, 64, e -> {
			// The render override only hides a button; the button stays registered and would still
			// receive clicks, so the handler repeats the procedure check. The message goes to the
			// server, and the same handler then also runs here with the client player, so both
			// sides act on index 0.
			if (CatIconAppearProcedure.execute(world)) {CalleNorMod.PACKET_HANDLER.sendToServer(new LadybugCallGuiButtonMessage(0, x, y, z, textstate));
				LadybugCallGuiButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// The check runs on every frame, so an icon appears or vanishes as soon as its
				// procedure's answer changes, without reopening the screen.
				if (CatIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		// Entries are keyed "button:" plus the field name, so the menu side can look a button up
		// by that string.
		guistate.put("button:imagebutton_cat_logo", imagebutton_cat_logo);
		// Registering the button is what makes the base class draw it and route clicks to it.
		this.m_142416_(imagebutton_cat_logo);
		// Every button here uses a 32 by 64 atlas. The 32 by 32 image at v 0 is the normal state,
		// and the one 32 pixels lower is shown while the button is hovered or focused.
		this.imagebutton_fox_logo = new ImageButton(this.f_97735_ - 21, this.f_97736_ + 7, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_fox_logo.png"), 32, 64, e -> {
			// The index sent, 1 here, is what tells the handler which button was pressed, so it
			// must stay in step with LadybugCallGuiButtonMessage.
			if (FoxIconAppearProcedure.execute(world)) {CalleNorMod.PACKET_HANDLER.sendToServer(new LadybugCallGuiButtonMessage(1, x, y, z, textstate));
				LadybugCallGuiButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (FoxIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_fox_logo", imagebutton_fox_logo);
		this.m_142416_(imagebutton_fox_logo);
		this.imagebutton_butterfly_logo = new ImageButton(this.f_97735_ - 57, this.f_97736_ + 52, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_butterfly_logo.png"), 32, 64, e -> {
			if (ButterflyIconAppearProcedure.execute(world)) {CalleNorMod.PACKET_HANDLER.sendToServer(new LadybugCallGuiButtonMessage(2, x, y, z, textstate));
				LadybugCallGuiButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ButterflyIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_butterfly_logo", imagebutton_butterfly_logo);
		this.m_142416_(imagebutton_butterfly_logo);
		// The top row sits at origin +7 in 36-pixel steps, at -57, -21, 15 and 51. Butterfly and
		// peacock form a second row at +52 under the first two.
		this.imagebutton_bee_logo = new ImageButton(this.f_97735_ + 15, this.f_97736_ + 7, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_bee_logo.png"), 32, 64, e -> {
			if (BeeIconAppearProcedure.execute(world)) {CalleNorMod.PACKET_HANDLER.sendToServer(new LadybugCallGuiButtonMessage(3, x, y, z, textstate));
				LadybugCallGuiButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (BeeIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_bee_logo", imagebutton_bee_logo);
		this.m_142416_(imagebutton_bee_logo);
		this.imagebutton_turtle_logo = new ImageButton(this.f_97735_ + 51, this.f_97736_ + 7, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_turtle_logo.png"), 32, 64, e -> {
			if (TurtleIconAppearProcedure.execute(world)) {CalleNorMod.PACKET_HANDLER.sendToServer(new LadybugCallGuiButtonMessage(4, x, y, z, textstate));
				LadybugCallGuiButtonMessage.handleButtonAction(entity, 4, x, y, z, textstate);}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (TurtleIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_turtle_logo", imagebutton_turtle_logo);
		this.m_142416_(imagebutton_turtle_logo);
		// At +213, +124 this button lies beyond the 176-wide panel, over the second bug.png copy.
		// Its bottom edge at 156 stays inside the 166-pixel height.
		this.imagebutton_wolf_logo = new ImageButton(this.f_97735_ + 213, this.f_97736_ + 124, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_wolf_logo.png"), 32, 64, e -> {
			if (WolfIconAppearProcedure.execute(world)) {CalleNorMod.PACKET_HANDLER.sendToServer(new LadybugCallGuiButtonMessage(5, x, y, z, textstate));
				LadybugCallGuiButtonMessage.handleButtonAction(entity, 5, x, y, z, textstate);}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (WolfIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_wolf_logo", imagebutton_wolf_logo);
		this.m_142416_(imagebutton_wolf_logo);
		this.imagebutton_spirit_logo = new ImageButton(this.f_97735_ + 177, this.f_97736_ + 124, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_spirit_logo.png"), 32, 64, e -> {
			if (SpiritIconAppearProcedure.execute(world)) {CalleNorMod.PACKET_HANDLER.sendToServer(new LadybugCallGuiButtonMessage(6, x, y, z, textstate));
				LadybugCallGuiButtonMessage.handleButtonAction(entity, 6, x, y, z, textstate);}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (SpiritIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_spirit_logo", imagebutton_spirit_logo);
		this.m_142416_(imagebutton_spirit_logo);
		this.imagebutton_peacock_logo = new ImageButton(this.f_97735_ - 21, this.f_97736_ + 52, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_peacock_logo.png"), 32, 64, e -> {
			// Peacock is built last but carries index 7; the handler goes by the index, not by
			// creation order.
			if (PeacockIconAppearProcedure.execute(world)) {CalleNorMod.PACKET_HANDLER.sendToServer(new LadybugCallGuiButtonMessage(7, x, y, z, textstate));
				LadybugCallGuiButtonMessage.handleButtonAction(entity, 7, x, y, z, textstate);}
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
