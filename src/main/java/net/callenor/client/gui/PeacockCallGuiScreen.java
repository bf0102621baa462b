/*
 * Builds a selection screen with eight 32 by 32 image buttons laid over a background of two
 * abutting peacock panels and a logo. Each button is drawn, and acts when clicked, only while its
 * IconAppear procedure returns true for the current world. A click sends a
 * PeacockCallGuiButtonMessage carrying the button id (0 to 7) and the menu's x, y, z to the server
 * through CalleNorMod.PACKET_HANDLER, then runs handleButtonAction locally with the same
 * arguments. Every button is also stored in the static guistate map shared with
 * PeacockCallGuiMenu.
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
import net.callenor.network.PeacockCallGuiButtonMessage;
import net.callenor.procedures.BeeIconAppearProcedure;
import net.callenor.procedures.ButterflyIconAppearProcedure;
import net.callenor.procedures.CatIconAppearProcedure;
import net.callenor.procedures.FoxIconAppearProcedure;
import net.callenor.procedures.LadybugIconAppearProcedure;
import net.callenor.procedures.SpiritIconAppearProcedure;
import net.callenor.procedures.TurtleIconAppearProcedure;
import net.callenor.procedures.WolfIconAppearProcedure;
import net.callenor.world.inventory.PeacockCallGuiMenu;

import org.lwjgl.glfw.GLFW;

public class PeacockCallGuiScreen extends AbstractContainerScreen<PeacockCallGuiMenu> {
	/**
	 * The same map object as PeacockCallGuiMenu.guistate, so entries put here are visible through
	 * the menu class and outlive this screen instance.
	 */
	private final static HashMap<String, Object> guistate = PeacockCallGuiMenu.guistate;
	/**
	 * world, x, y, z and entity are copied from the menu in the constructor and read later by the
	 * button lambdas and the visibility checks.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Static and not filled anywhere in this class; the same map instance goes into every message
	 * sent and every local handleButtonAction call.
	 */
	private final static HashMap<String, String> textstate = new HashMap<>();
	ImageButton imagebutton_cat_logo;
	ImageButton imagebutton_fox_logo;
	ImageButton imagebutton_butterfly_logo;
	ImageButton imagebutton_bee_logo;
	ImageButton imagebutton_turtle_logo;
	ImageButton imagebutton_wolf_logo;
	ImageButton imagebutton_spirit_logo;
	ImageButton imagebutton_ladybug_logo;

	/**
	 * Copies world, position and player from the menu and sets f_97726_ to 176 and f_97727_ to
	 * 166.
	 */
	public PeacockCallGuiScreen(PeacockCallGuiMenu container, Inventory inventory, Component text) {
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
		// The order matters: what is drawn later lies on top, so m_280273_ goes first, then the
		// superclass contents, then m_280072_ with the mouse position.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader colour and turns on default blending so texture transparency shows;
		// blending is turned off again after the three draws.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The two 155-wide panels sit at offsets -62 and +93, exactly 155 apart, so they meet edge
		// to edge and cover -62 to 248 horizontally from f_97735_.
		guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/peacock.png"), this.f_97735_ - 62, this.f_97736_ + 0, 0, 0, 155, 166, 155, 166);
		guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/peacock.png"), this.f_97735_ + 93, this.f_97736_ + 0, 0, 0, 155, 166, 155, 166);
		// The 32 by 32 logo starts 29 above f_97736_, so it mostly sits above the panels' top
		// edge, and at +78 it lies near the middle of the 310-wide panel pair.
		guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/peacock_logo2.png"), this.f_97735_ + 78, this.f_97736_ - 29, 0, 0, 32, 32, 32, 32);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * Left empty, so nothing runs in place of the superclass version of this call.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		// The superclass runs first; each button reads f_97735_ and f_97736_ once when it is
		// built, so its position is fixed until this method runs again.
		super.m_7856_();
		// Buttons sit on a 36-pixel grid (32 plus a 4 gap): the top row holds ladybug at -57, cat
		// at -21, fox at 15 and bee at 51, all at y 7. The 32 by 64 texture with a y step of 32
		// stacks two 32 by 32 frames, and ImageButton shows the lower one on hover.
		imagebutton_cat_logo = new ImageButton(this.f_97735_ + -21, this.f_97736_ + 7, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_cat_logo.png"), 32, 64, e -> {
			// The condition is checked again on click because a hidden button stays registered and
			// can still receive the press; without this check an invisible button would send its
			// id.
			if (CatIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new PeacockCallGuiButtonMessage(0, x, y, z, textstate));
				// The same id, position and map go to the local handler after the packet is sent,
				// so client and server both process the press.
				PeacockCallGuiButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Only drawing is skipped when the procedure returns false; the widget itself
				// stays in place.
				if (CatIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		// The key is "button:" followed by the field name, and reopening the screen replaces the
		// previous entry under the same key.
		guistate.put("button:imagebutton_cat_logo", imagebutton_cat_logo);
		// m_142416_ registers the widget with the screen; every button below repeats this two-step
		// pattern with its own id and procedure.
		this.m_142416_(imagebutton_cat_logo);
		imagebutton_fox_logo = new ImageButton(this.f_97735_ + 15, this.f_97736_ + 7, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_fox_logo.png"), 32, 64, e -> {
			if (FoxIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new PeacockCallGuiButtonMessage(1, x, y, z, textstate));
				PeacockCallGuiButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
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
		// Butterfly takes the second row at y 43, under cat, with id 2.
		imagebutton_butterfly_logo = new ImageButton(this.f_97735_ + -21, this.f_97736_ + 43, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_butterfly_logo.png"), 32, 64, e -> {
			if (ButterflyIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new PeacockCallGuiButtonMessage(2, x, y, z, textstate));
				PeacockCallGuiButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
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
		imagebutton_bee_logo = new ImageButton(this.f_97735_ + 51, this.f_97736_ + 7, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_bee_logo.png"), 32, 64, e -> {
			if (BeeIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new PeacockCallGuiButtonMessage(3, x, y, z, textstate));
				PeacockCallGuiButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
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
		// Turtle has id 4 and sits at -57, y 43, under ladybug, next to butterfly.
		imagebutton_turtle_logo = new ImageButton(this.f_97735_ + -57, this.f_97736_ + 43, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_turtle_logo.png"), 32, 64, e -> {
			if (TurtleIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new PeacockCallGuiButtonMessage(4, x, y, z, textstate));
				PeacockCallGuiButtonMessage.handleButtonAction(entity, 4, x, y, z, textstate);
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
		// Wolf (id 5) and spirit (id 6) sit apart from the grid at y 124, on the right panel at x
		// 213 and 177.
		imagebutton_wolf_logo = new ImageButton(this.f_97735_ + 213, this.f_97736_ + 124, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_wolf_logo.png"), 32, 64, e -> {
			if (WolfIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new PeacockCallGuiButtonMessage(5, x, y, z, textstate));
				PeacockCallGuiButtonMessage.handleButtonAction(entity, 5, x, y, z, textstate);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (WolfIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_wolf_logo", imagebutton_wolf_logo);
		this.m_142416_(imagebutton_wolf_logo);
		imagebutton_spirit_logo = new ImageButton(this.f_97735_ + 177, this.f_97736_ + 124, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_spirit_logo.png"), 32, 64, e -> {
			if (SpiritIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new PeacockCallGuiButtonMessage(6, x, y, z, textstate));
				PeacockCallGuiButtonMessage.handleButtonAction(entity, 6, x, y, z, textstate);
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
		// Ladybug is built last but takes id 7 and the leftmost top-row slot; ids follow the order
		// of construction, not the layout.
		imagebutton_ladybug_logo = new ImageButton(this.f_97735_ + -57, this.f_97736_ + 7, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_ladybug_logo.png"), 32, 64, e -> {
			if (LadybugIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new PeacockCallGuiButtonMessage(7, x, y, z, textstate));
				PeacockCallGuiButtonMessage.handleButtonAction(entity, 7, x, y, z, textstate);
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
	}
}
