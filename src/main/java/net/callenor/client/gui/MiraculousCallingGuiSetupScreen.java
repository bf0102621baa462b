/*
 * Shows the calling setup panel with nine logo buttons, each paired with a text line that its own
 * procedure produces from the client world. The buttons are always drawn and clickable. A click
 * sends a MiraculousCallingGuiSetupButtonMessage to the server with the button index and the
 * menu's x, y, z, and runs the same handler locally with the client player. The buttons are stored
 * under "button:" keys in the guistate map shared with MiraculousCallingGuiSetupMenu. The text
 * lines are rebuilt every frame, so they follow state changes while the screen stays open.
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
import net.callenor.network.MiraculousCallingGuiSetupButtonMessage;
import net.callenor.procedures.BeeCallableActiveProcedure;
import net.callenor.procedures.ButterflyCallableActiveProcedure;
import net.callenor.procedures.CatCallableActiveProcedure;
import net.callenor.procedures.FoxCallableActiveProcedure;
import net.callenor.procedures.LadybugCallableActiveProcedure;
import net.callenor.procedures.PeacockCallableProcedure;
import net.callenor.procedures.SpiritCallableActiveProcedure;
import net.callenor.procedures.TurtleCallableActiveProcedure;
import net.callenor.procedures.WolfCallableActiveProcedure;
import net.callenor.world.inventory.MiraculousCallingGuiSetupMenu;

import org.lwjgl.glfw.GLFW;

public class MiraculousCallingGuiSetupScreen extends AbstractContainerScreen<MiraculousCallingGuiSetupMenu> {
	/**
	 * This is the same static map object as MiraculousCallingGuiSetupMenu.guistate, shared by all
	 * instances of this screen; each run of m_7856_ replaces the stored buttons.
	 */
	private final static HashMap<String, Object> guistate = MiraculousCallingGuiSetupMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	/**
	 * This map is static and sent with every button message and to the local handler; this screen
	 * itself never fills it.
	 */
	private static final HashMap<String, String> textstate = new HashMap<>();

	ImageButton imagebutton_ladybug_logo;
	ImageButton imagebutton_cat_logo;
	ImageButton imagebutton_butterfly_logo;
	ImageButton imagebutton_fox_logo;
	ImageButton imagebutton_bee_logo;
	ImageButton imagebutton_turtle_logo;
	ImageButton imagebutton_wolf_logo;
	ImageButton imagebutton_spirit_logo;
	ImageButton imagebutton_peacock_logo;

	public MiraculousCallingGuiSetupScreen(MiraculousCallingGuiSetupMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel is 176 by 166; the base class centres it with these values and derives the
		// origin that the button and label offsets below are relative to.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Dimming comes first, the base class then draws the buttons and the text lines, and
		// tooltips come last so they stay on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Only the tint is reset here; no background texture is drawn, so the buttons and text
		// appear directly over the dimmed world.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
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

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Text is drawn relative to the panel origin, the same origin the buttons use. The ladybug
		// line at -62, 29 therefore sits under its button at -62, -8, whose bottom edge is at 24
		// (-8 + 32), leaving a 5-pixel gap. The ladybug line uses its own colour; the other eight
		// share -12829636. None of the lines has a shadow, and each procedure runs on every frame.
		guiGraphics.m_280056_(this.f_96547_, LadybugCallableActiveProcedure.execute(world), -62, 29, -65434, false);
		guiGraphics.m_280056_(this.f_96547_, CatCallableActiveProcedure.execute(world), -62, 78, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, FoxCallableActiveProcedure.execute(world), -63, 183, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, ButterflyCallableActiveProcedure.execute(world), -63, 131, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, BeeCallableActiveProcedure.execute(world), -4, 29, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, TurtleCallableActiveProcedure.execute(world), -5, 78, -12829636, false);
		// The wolf and spirit lines at x 245 belong to the column right of the panel; the wolf
		// line at -1 sits just under its button, which spans -35 to -3.
		guiGraphics.m_280056_(this.f_96547_, WolfCallableActiveProcedure.execute(world), 245, -1, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, SpiritCallableActiveProcedure.execute(world), 245, 42, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, PeacockCallableProcedure.execute(world), -4, 131, -12829636, false);
	}

	@Override
	public void m_7856_() {
		// The super call must run first because it sets the panel origin that the button positions
		// read.
		super.m_7856_();
		this.imagebutton_ladybug_logo = new ImageButton(this.f_97735_ - 62, this.f_97736_ - 8, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_ladybug_logo.png"), 32, 64, e -> {
			// The numbering here is 0 ladybug, 1 cat, 2 butterfly, 3 fox, 4 bee, 5 turtle, 6 wolf,
			// 7 spirit, 8 peacock. It is independent of LadybugCallGuiScreen, where cat is 0, and must match
			// MiraculousCallingGuiSetupButtonMessage's handler.
			CalleNorMod.PACKET_HANDLER.sendToServer(new MiraculousCallingGuiSetupButtonMessage(0, x, y, z, textstate));
			// Unlike the ladybug call screen, no procedure gates these buttons, so every click
			// sends the message and runs the local handler.
			MiraculousCallingGuiSetupButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_ladybug_logo", imagebutton_ladybug_logo);
		this.m_142416_(imagebutton_ladybug_logo);
		this.imagebutton_cat_logo = new ImageButton(this.f_97735_ - 61, this.f_97736_ + 44, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_cat_logo.png"), 32, 64, e -> {
			CalleNorMod.PACKET_HANDLER.sendToServer(new MiraculousCallingGuiSetupButtonMessage(1, x, y, z, textstate));
			MiraculousCallingGuiSetupButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_cat_logo", imagebutton_cat_logo);
		this.m_142416_(imagebutton_cat_logo);
		this.imagebutton_butterfly_logo = new ImageButton(this.f_97735_ - 62, this.f_97736_ + 99, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_butterfly_logo.png"), 32, 64, e -> {
			CalleNorMod.PACKET_HANDLER.sendToServer(new MiraculousCallingGuiSetupButtonMessage(2, x, y, z, textstate));
			MiraculousCallingGuiSetupButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_butterfly_logo", imagebutton_butterfly_logo);
		this.m_142416_(imagebutton_butterfly_logo);
		// The fox button spans +149 to +181, past the bottom of the 166-pixel panel, and its text
		// line sits at 183, just below it.
		this.imagebutton_fox_logo = new ImageButton(this.f_97735_ - 61, this.f_97736_ + 149, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_fox_logo.png"), 32, 64, e -> {
			CalleNorMod.PACKET_HANDLER.sendToServer(new MiraculousCallingGuiSetupButtonMessage(3, x, y, z, textstate));
			MiraculousCallingGuiSetupButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_fox_logo", imagebutton_fox_logo);
		this.m_142416_(imagebutton_fox_logo);
		this.imagebutton_bee_logo = new ImageButton(this.f_97735_ - 5, this.f_97736_ - 7, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_bee_logo.png"), 32, 64, e -> {
			CalleNorMod.PACKET_HANDLER.sendToServer(new MiraculousCallingGuiSetupButtonMessage(4, x, y, z, textstate));
			MiraculousCallingGuiSetupButtonMessage.handleButtonAction(entity, 4, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_bee_logo", imagebutton_bee_logo);
		this.m_142416_(imagebutton_bee_logo);
		this.imagebutton_turtle_logo = new ImageButton(this.f_97735_ - 4, this.f_97736_ + 44, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_turtle_logo.png"), 32, 64, e -> {
			CalleNorMod.PACKET_HANDLER.sendToServer(new MiraculousCallingGuiSetupButtonMessage(5, x, y, z, textstate));
			MiraculousCallingGuiSetupButtonMessage.handleButtonAction(entity, 5, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_turtle_logo", imagebutton_turtle_logo);
		this.m_142416_(imagebutton_turtle_logo);
		// Wolf and spirit sit at +245, well beyond the 176-wide panel, forming a separate column
		// on the right.
		this.imagebutton_wolf_logo = new ImageButton(this.f_97735_ + 245, this.f_97736_ - 35, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_wolf_logo.png"), 32, 64, e -> {
			CalleNorMod.PACKET_HANDLER.sendToServer(new MiraculousCallingGuiSetupButtonMessage(6, x, y, z, textstate));
			MiraculousCallingGuiSetupButtonMessage.handleButtonAction(entity, 6, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_wolf_logo", imagebutton_wolf_logo);
		this.m_142416_(imagebutton_wolf_logo);
		this.imagebutton_spirit_logo = new ImageButton(this.f_97735_ + 245, this.f_97736_ + 10, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_spirit_logo.png"), 32, 64, e -> {
			CalleNorMod.PACKET_HANDLER.sendToServer(new MiraculousCallingGuiSetupButtonMessage(7, x, y, z, textstate));
			MiraculousCallingGuiSetupButtonMessage.handleButtonAction(entity, 7, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_spirit_logo", imagebutton_spirit_logo);
		this.m_142416_(imagebutton_spirit_logo);
		this.imagebutton_peacock_logo = new ImageButton(this.f_97735_ - 4, this.f_97736_ + 99, 32, 32, 0, 0, 32,
				new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_peacock_logo.png"), 32, 64, e -> {
			// Peacock is built last and carries index 8, the highest of the nine, which the
			// handler uses to tell it apart.
			CalleNorMod.PACKET_HANDLER.sendToServer(new MiraculousCallingGuiSetupButtonMessage(8, x, y, z, textstate));
			MiraculousCallingGuiSetupButtonMessage.handleButtonAction(entity, 8, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_peacock_logo", imagebutton_peacock_logo);
		this.m_142416_(imagebutton_peacock_logo);
	}
}
