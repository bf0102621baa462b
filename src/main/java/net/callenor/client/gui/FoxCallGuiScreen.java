/*
 * Client screen for the fox call menu, laid out and wired the same way as the butterfly screen but
 * with a fox backdrop and a butterfly button in place of the fox one. Eight image buttons each
 * draw only while their IconAppear procedure returns true for the world. A press re-runs that
 * check, then sends a FoxCallGuiButtonMessage with the button's index and the menu's x, y, z to
 * the server, and calls handleButtonAction locally with identical arguments. World, position and
 * player are taken from the FoxCallGuiMenu at construction, and each button is also placed in the
 * menu's static guistate map.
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
import net.callenor.network.FoxCallGuiButtonMessage;
import net.callenor.procedures.BeeIconAppearProcedure;
import net.callenor.procedures.ButterflyIconAppearProcedure;
import net.callenor.procedures.CatIconAppearProcedure;
import net.callenor.procedures.LadybugIconAppearProcedure;
import net.callenor.procedures.PeacockIconAppearProcedure;
import net.callenor.procedures.SpiritIconAppearProcedure;
import net.callenor.procedures.TurtleIconAppearProcedure;
import net.callenor.procedures.WolfIconAppearProcedure;
import net.callenor.world.inventory.FoxCallGuiMenu;

import org.lwjgl.glfw.GLFW;

public class FoxCallGuiScreen extends AbstractContainerScreen<FoxCallGuiMenu> {
	/**
	 * This is the same object as FoxCallGuiMenu.guistate. Being static, it keeps only the buttons
	 * of the most recently built screen under each key.
	 */
	private final static HashMap<String, Object> guistate = FoxCallGuiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Shared by all instances of this screen. This class puts nothing into it, and every button
	 * message and local handler call receives this one map.
	 */
	private static final HashMap<String, String> textstate = new HashMap<>();
	ImageButton imagebutton_cat_logo;
	ImageButton imagebutton_butterfly_logo;
	ImageButton imagebutton_ladybug_logo;
	ImageButton imagebutton_bee_logo;
	ImageButton imagebutton_turtle_logo;
	ImageButton imagebutton_wolf_logo;
	ImageButton imagebutton_spirit_logo;
	ImageButton imagebutton_peacock_logo;

	public FoxCallGuiScreen(FoxCallGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The height of 166 equals the panel texture height used in m_7286_. The drawn area is
		// wider than 176, running from -62 to +248.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// m_280273_ draws first and m_280072_ last, so their output sits below and above
		// everything the super call draws.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// White, fully opaque shader colour with default blending lets the textures show their own
		// colours and alpha. Blending is disabled again once the logo is drawn.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The left panel covers -62 to 93 (155 wide) and the right starts at 93, so the two copies
		// butt together exactly.
		guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/fox.png"), this.f_97735_ - 62, this.f_97736_ + 0, 0, 0, 155, 166, 155, 166);
		guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/fox.png"), this.f_97735_ + 93, this.f_97736_ + 0, 0, 0, 155, 166, 155, 166);
		// The logo spans x 78 to 110 and y -29 to 3, so it rests above the panels and dips 3
		// pixels into their top edge.
		guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/fox_logo.png"), this.f_97735_ + 78, this.f_97736_ + -29, 0, 0, 32, 32, 32, 32);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			// Escape is consumed here by returning true; every other key falls through to super.
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		// Super is called before the buttons are created, and each run builds new buttons that
		// replace the fields and the guistate entries.
		super.m_7856_();
		// Upper row at y 7 uses steps of 36 (32 wide plus a 4-pixel gap): ladybug at -57, cat at
		// -21, bee at 15, turtle at 51. The lower row at y 43 holds butterfly at -57 and peacock
		// at -21.
		imagebutton_cat_logo = new ImageButton(this.f_97735_ + -21, this.f_97736_ + 7, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_cat_logo.png"), 32, 64, e -> {
			// The press re-checks visibility because not drawing a button does not take it off the
			// screen. Build order sets the indices: cat 0, butterfly 1, ladybug 2, bee 3, turtle
			// 4, wolf 5, spirit 6, peacock 7. So index 1 here means butterfly, where the butterfly
			// screen uses it for fox.
			if (CatIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new FoxCallGuiButtonMessage(0, x, y, z, textstate));
				FoxCallGuiButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Checked every frame, so the button shows or hides as soon as the procedure's
				// answer changes.
				if (CatIconAppearProcedure.execute(world))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_cat_logo", imagebutton_cat_logo);
		this.m_142416_(imagebutton_cat_logo);
		imagebutton_butterfly_logo = new ImageButton(this.f_97735_ + -57, this.f_97736_ + 43, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_butterfly_logo.png"), 32, 64, e -> {
			if (ButterflyIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new FoxCallGuiButtonMessage(1, x, y, z, textstate));
				FoxCallGuiButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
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
		imagebutton_ladybug_logo = new ImageButton(this.f_97735_ + -57, this.f_97736_ + 7, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_ladybug_logo.png"), 32, 64, e -> {
			if (LadybugIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new FoxCallGuiButtonMessage(2, x, y, z, textstate));
				FoxCallGuiButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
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
		imagebutton_bee_logo = new ImageButton(this.f_97735_ + 15, this.f_97736_ + 7, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_bee_logo.png"), 32, 64, e -> {
			if (BeeIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new FoxCallGuiButtonMessage(3, x, y, z, textstate));
				FoxCallGuiButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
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
		imagebutton_turtle_logo = new ImageButton(this.f_97735_ + 51, this.f_97736_ + 7, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_turtle_logo.png"), 32, 64, e -> {
			if (TurtleIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new FoxCallGuiButtonMessage(4, x, y, z, textstate));
				FoxCallGuiButtonMessage.handleButtonAction(entity, 4, x, y, z, textstate);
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
		// Wolf at 213 and spirit at 177 sit at y 124, outside the 176 width but inside the right
		// panel: 213 + 32 = 245, within its end at 248.
		imagebutton_wolf_logo = new ImageButton(this.f_97735_ + 213, this.f_97736_ + 124, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_wolf_logo.png"), 32, 64, e -> {
			if (WolfIconAppearProcedure.execute(world)) {
				CalleNorMod.PACKET_HANDLER.sendToServer(new FoxCallGuiButtonMessage(5, x, y, z, textstate));
				FoxCallGuiButtonMessage.handleButtonAction(entity, 5, x, y, z, textstate);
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
				CalleNorMod.PACKET_HANDLER.sendToServer(new FoxCallGuiButtonMessage(6, x, y, z, textstate));
				FoxCallGuiButtonMessage.handleButtonAction(entity, 6, x, y, z, textstate);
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
				CalleNorMod.PACKET_HANDLER.sendToServer(new FoxCallGuiButtonMessage(7, x, y, z, textstate));
				FoxCallGuiButtonMessage.handleButtonAction(entity, 7, x, y, z, textstate);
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
