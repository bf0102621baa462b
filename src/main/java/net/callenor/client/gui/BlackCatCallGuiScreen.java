/*
 * Client screen for a container menu that draws two side-by-side cat panels with a logo on top and
 * offers up to eight logo buttons, each gated by its own procedure that checks the world. The
 * constructor copies the world, position and player from the menu. m_7856_ builds the buttons at
 * offsets from f_97735_ and f_97736_, stores each in the menu's shared guistate map and adds it to
 * the screen. While a button's procedure returns false, the button is neither drawn nor acts on
 * clicks. A valid click sends a BlackCatCallGuiButtonMessage with the button's id (0 to 7) and
 * position to the server, then runs the same action on the client.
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
import net.callenor.network.BlackCatCallGuiButtonMessage;
import net.callenor.procedures.BeeIconAppearProcedure;
import net.callenor.procedures.ButterflyIconAppearProcedure;
import net.callenor.procedures.FoxIconAppearProcedure;
import net.callenor.procedures.LadybugIconAppearProcedure;
import net.callenor.procedures.PeacockIconAppearProcedure;
import net.callenor.procedures.SpiritIconAppearProcedure;
import net.callenor.procedures.TurtleIconAppearProcedure;
import net.callenor.procedures.WolfIconAppearProcedure;
import net.callenor.world.inventory.BlackCatCallGuiMenu;

import org.lwjgl.glfw.GLFW;

public class BlackCatCallGuiScreen extends AbstractContainerScreen<BlackCatCallGuiMenu> {

	/**
	 * Static map shared with the menu class, so button references stored here can be read through
	 * BlackCatCallGuiMenu.guistate, and each entry stays until the same key is written again.
	 */
	private final static HashMap<String, Object> guistate = BlackCatCallGuiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	/**
	 * Static, so every instance of this screen shares one map; it is passed unchanged with each
	 * button message, and nothing in this class writes to it.
	 */
	private static final HashMap<String, String> textstate = new HashMap<>();
	ImageButton imagebutton_fox_logo;
	ImageButton imagebutton_butterfly_logo;
	ImageButton imagebutton_ladybug_logo;
	ImageButton imagebutton_bee_logo;
	ImageButton imagebutton_turtle_logo;
	ImageButton imagebutton_wolf_logo;
	ImageButton imagebutton_spirit_logo;
	ImageButton imagebutton_peacock_logo;

	public BlackCatCallGuiScreen(BlackCatCallGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// Copies the menu's world, position and player so the button handlers and draw checks can
		// use them directly.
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
		// m_280273_ runs before the superclass call and m_280072_ after it, so whatever the
		// superclass draws sits between the two.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the shader colour to opaque white and enables blending so the textures' alpha is
		// respected; blending is turned off again after the last texture so it does not carry into
		// later drawing.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each panel is 155 wide: this one spans f_97735_-62 to +93, and the next starts exactly
		// at +93 and ends at +248, so the two meet with no gap or overlap.
		guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/cat.png"), this.f_97735_ - 62, this.f_97736_ + 0, 0, 0, 155, 166, 155, 166);
		guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/cat.png"), this.f_97735_ + 93, this.f_97736_ + 0, 0, 0, 155, 166, 155, 166);
		// The 32x32 logo spans x +78 to +110 (centre +94, close to the +93 centre of the joined
		// -62..+248 strip) and y -29 to +3, so it sits mostly above the panels.
		guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/cat_logo.png"), this.f_97735_ + 78, this.f_97736_ - 29, 0, 0, 32, 32, 32, 32);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape is consumed here and returns true, so the superclass never sees it.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		// The buttons are created after the superclass call; each call of this method builds new
		// buttons and overwrites the previous guistate entries under the same keys.
		super.m_7856_();
		// ImageButton arguments: a 32x32 button taking its image from (0,0) of a 32x64 sheet with
		// a yDiffTex of 32, so the normal image comes from rows 0–31 and the hovered image from
		// rows 32–63.
		imagebutton_fox_logo = new ImageButton(this.f_97735_ - 21, this.f_97736_ + 7, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_fox_logo.png"), 32, 64, e -> {
			// The check is repeated here because the draw override below only skips drawing and
			// leaves the widget active; without it, a click on an undrawn button would still fire.
			if (FoxIconAppearProcedure.execute(world)) {
				// The server is told first, then the same action runs locally with identical
				// arguments, so both sides handle the press.
				CalleNorMod.PACKET_HANDLER.sendToServer(new BlackCatCallGuiButtonMessage(0, x, y, z, textstate));
				BlackCatCallGuiButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (FoxIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		// Every key is "button:" plus the field name, the same pattern for all eight buttons.
		guistate.put("button:imagebutton_fox_logo", imagebutton_fox_logo);
		this.m_142416_(imagebutton_fox_logo);
		// Left-panel grid: ladybug (-57,+7), fox (-21,+7), bee (+15,+7) and turtle (+51,+7) form
		// the top row, with butterfly (-57,+43) and peacock (-21,+43) below; the columns are 36
		// apart (a 32 button plus a 4 gap).
		imagebutton_butterfly_logo = new ImageButton(this.f_97735_ - 57, this.f_97736_ + 43, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_butterfly_logo.png"), 32, 64, e -> {
			if (ButterflyIconAppearProcedure.execute(world)) {
				// Ids follow creation order: fox 0, butterfly 1, ladybug 2, bee 3, turtle 4, wolf
				// 5, spirit 6, peacock 7; the id is the only value in the message that differs
				// between buttons.
				CalleNorMod.PACKET_HANDLER.sendToServer(new BlackCatCallGuiButtonMessage(1, x, y, z, textstate));
				BlackCatCallGuiButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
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
		imagebutton_ladybug_logo = new ImageButton(this.f_97735_ - 57, this.f_97736_ + 7, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_ladybug_logo.png"), 32, 64, e -> {
			if (LadybugIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new BlackCatCallGuiButtonMessage(2, x, y, z, textstate));
				BlackCatCallGuiButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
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
		imagebutton_bee_logo = new ImageButton(this.f_97735_ + 15, this.f_97736_ + 7, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_bee_logo.png"), 32, 64, e -> {
			if (BeeIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new BlackCatCallGuiButtonMessage(3, x, y, z, textstate));
				BlackCatCallGuiButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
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
		imagebutton_turtle_logo = new ImageButton(this.f_97735_ + 51, this.f_97736_ + 7, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_turtle_logo.png"), 32, 64, e -> {
			if (TurtleIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new BlackCatCallGuiButtonMessage(4, x, y, z, textstate));
				BlackCatCallGuiButtonMessage.handleButtonAction(entity, 4, x, y, z, textstate);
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
		// Wolf and spirit sit on the right panel at y +124, with spirit at x +177 and wolf at
		// +213, again 36 apart; the wolf's right edge at +245 stays inside the panel's edge at
		// +248.
		imagebutton_wolf_logo = new ImageButton(this.f_97735_ + 213, this.f_97736_ + 124, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_wolf_logo.png"), 32, 64, e -> {
			if (WolfIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new BlackCatCallGuiButtonMessage(5, x, y, z, textstate));
				BlackCatCallGuiButtonMessage.handleButtonAction(entity, 5, x, y, z, textstate);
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
		imagebutton_spirit_logo = new ImageButton(this.f_97735_ + 177, this.f_97736_ + 124, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_spirit_logo.png"), 32, 64, e -> {
			if (SpiritIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new BlackCatCallGuiButtonMessage(6, x, y, z, textstate));
				BlackCatCallGuiButtonMessage.handleButtonAction(entity, 6, x, y, z, textstate);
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
		// Peacock is created and added last even though it sits in the left grid under the fox, so
		// it is the last of the eight in the screen's widget list.
		imagebutton_peacock_logo = new ImageButton(this.f_97735_ - 21, this.f_97736_ + 43, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_peacock_logo.png"), 32, 64, e -> {
			if (PeacockIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new BlackCatCallGuiButtonMessage(7, x, y, z, textstate));
				BlackCatCallGuiButtonMessage.handleButtonAction(entity, 7, x, y, z, textstate);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (PeacockIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_peacock_logo", imagebutton_peacock_logo);
		// Each button is stored in guistate before it is added through m_142416_, in the same
		// order for all eight.
		this.m_142416_(imagebutton_peacock_logo);
	}
}
