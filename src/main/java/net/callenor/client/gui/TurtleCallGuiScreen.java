/*
 * Shows the turtle calling screen for a TurtleCallGuiMenu: it copies the menu's world, block
 * coordinates and player, draws two copies of a turtle background with a logo above them, and adds
 * eight image buttons. Each button is drawn and acts only while its matching IconAppear procedure
 * returns true for the world. A press sends a TurtleCallGuiButtonMessage carrying the button's
 * index (0 to 7), the coordinates and textstate to the server through CalleNorMod.PACKET_HANDLER,
 * then runs handleButtonAction on the client with the same arguments. Every button is also stored
 * in the menu's shared guistate map under a "button:" key.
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
import net.callenor.network.TurtleCallGuiButtonMessage;
import net.callenor.procedures.BeeIconAppearProcedure;
import net.callenor.procedures.ButterflyIconAppearProcedure;
import net.callenor.procedures.CatIconAppearProcedure;
import net.callenor.procedures.FoxIconAppearProcedure;
import net.callenor.procedures.LadybugIconAppearProcedure;
import net.callenor.procedures.PeacockIconAppearProcedure;
import net.callenor.procedures.SpiritIconAppearProcedure;
import net.callenor.procedures.WolfIconAppearProcedure;
import net.callenor.world.inventory.TurtleCallGuiMenu;

import org.lwjgl.glfw.GLFW;

public class TurtleCallGuiScreen extends AbstractContainerScreen<TurtleCallGuiMenu> {
    /**
     * Static reference to the menu's map, so entries put here are seen by anything else that reads
     * TurtleCallGuiMenu.guistate.
     */
    private final static HashMap<String, Object> guistate = TurtleCallGuiMenu.guistate;

    private final Level world;
    private final int x, y, z;
    private final Player entity;

    /**
     * The world, coordinates and player are copied once here and later captured by every button
     * lambda, so a message always names the position the menu was opened with.
     */
    public TurtleCallGuiScreen(TurtleCallGuiMenu container, Inventory inventory, Component text) {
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
     * Static and shared by all instances; nothing in this class writes to it, so each message
     * carries whatever this map holds at press time.
     */
    private static final HashMap<String, String> textstate = new HashMap<>();
    ImageButton imagebutton_cat_logo;
    ImageButton imagebutton_fox_logo;
    ImageButton imagebutton_butterfly_logo;
    ImageButton imagebutton_ladybug_logo;
    ImageButton imagebutton_bee_logo;
    ImageButton imagebutton_wolf_logo;
    ImageButton imagebutton_spirit_logo;
    ImageButton imagebutton_peacock_logo;

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // super is called between the other two calls, so whatever the first draws lies under
        // super's output and whatever the last draws lies on top of it.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
        // Resets the tint to opaque white so textures keep their own colours, and turns on default
        // blending so transparent pixels in the PNGs show what lies behind.
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // The 155-wide texture is drawn at offset -62 and again at +93; since 93 - (-62) = 155,
        // the two copies meet edge to edge and span 310 pixels.
        guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/turtle.png"), this.f_97735_ - 62, this.f_97736_ + 0, 0, 0, 155, 166, 155, 166);
        guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/turtle.png"), this.f_97735_ + 93, this.f_97736_ + 0, 0, 0, 155, 166, 155, 166);
        // The 32x32 logo sits 29 pixels above the top edge, so it overlaps the panel's upper
        // border.
        guiGraphics.m_280163_(new ResourceLocation("miraculous_calling_function:textures/screens/turtle_logo.png"), this.f_97735_ + 78, this.f_97736_ - 29, 0, 0, 32, 32, 32, 32);

        // Turned off again so blending does not leak into drawing done after this method.
        RenderSystem.disableBlend();
    }

    @Override
    public boolean m_7933_(int key, int b, int c) {
        // Escape closes the screen
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            // Returning true consumes the key, so super never sees Escape.
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, b, c);
    }

    /**
     * Overridden with an empty body, so nothing the superclass would draw in this step appears.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    @Override
    public void m_7856_() {
        super.m_7856_();

        // ImageButton uses a 32x64 texture with a 32-pixel vertical offset, so the lower 32x32
        // half is the hovered image. The top row steps by 36 (32 wide plus a 4-pixel gap): ladybug
        // at -57, cat at -21, fox at 15, bee at 51.
        imagebutton_cat_logo = new ImageButton(this.f_97735_ - 21, this.f_97736_ + 7, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_cat_logo.png"), 32, 64, e -> {
            // Not drawing the button does not stop it from receiving clicks, so the press handler
            // checks the same procedure again before doing anything.
            if (CatIconAppearProcedure.execute(world)) {
                // The index sent is fixed per button: 0 cat, 1 fox, 2 butterfly, 3 ladybug, 4 bee,
                // 5 wolf, 6 spirit, 7 peacock. This order differs from the screen order, so the
                // receiver must keep the same numbering.
                CalleNorMod.PACKET_HANDLER.sendToServer(new TurtleCallGuiButtonMessage(0, x, y, z, textstate));
                // Runs the same action on the client right after the packet is queued, without
                // waiting for a server reply.
                TurtleCallGuiButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
            }
        }) {
            // Drawing is skipped, not the button's state changed, so visibility follows the
            // procedure on every frame.
            @Override
            public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
                if (CatIconAppearProcedure.execute(world)) {
                    super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
                }
            }
        };
        // Because put replaces an existing key, calling this method again swaps in the new button
        // instead of adding a second entry.
        guistate.put("button:imagebutton_cat_logo", imagebutton_cat_logo);
        this.m_142416_(imagebutton_cat_logo);
        imagebutton_fox_logo = new ImageButton(this.f_97735_ + 15, this.f_97736_ + 7, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_fox_logo.png"), 32, 64, e -> {
            if (FoxIconAppearProcedure.execute(world)) {
                CalleNorMod.PACKET_HANDLER.sendToServer(new TurtleCallGuiButtonMessage(1, x, y, z, textstate));
                TurtleCallGuiButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
            }
        }) {
            @Override
            public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
                if (FoxIconAppearProcedure.execute(world)) {
                    super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
                }
            }
        };
        guistate.put("button:imagebutton_fox_logo", imagebutton_fox_logo);
        this.m_142416_(imagebutton_fox_logo);
        // Second row is 45 pixels below the first (7 to 52); butterfly shares ladybug's column at
        // -57.
        imagebutton_butterfly_logo = new ImageButton(this.f_97735_ - 57, this.f_97736_ + 52, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_butterfly_logo.png"), 32, 64, e -> {
            if (ButterflyIconAppearProcedure.execute(world)) {
                CalleNorMod.PACKET_HANDLER.sendToServer(new TurtleCallGuiButtonMessage(2, x, y, z, textstate));
                TurtleCallGuiButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
            }
        }) {
            @Override
            public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
                if (ButterflyIconAppearProcedure.execute(world)) {
                    super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
                }
            }
        };
        guistate.put("button:imagebutton_butterfly_logo", imagebutton_butterfly_logo);
        this.m_142416_(imagebutton_butterfly_logo);
        imagebutton_ladybug_logo = new ImageButton(this.f_97735_ - 57, this.f_97736_ + 7, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_ladybug_logo.png"), 32, 64, e -> {
            if (LadybugIconAppearProcedure.execute(world)) {
                CalleNorMod.PACKET_HANDLER.sendToServer(new TurtleCallGuiButtonMessage(3, x, y, z, textstate));
                TurtleCallGuiButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
            }
        }) {
            @Override
            public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
                if (LadybugIconAppearProcedure.execute(world)) {
                    super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
                }
            }
        };
        guistate.put("button:imagebutton_ladybug_logo", imagebutton_ladybug_logo);
        this.m_142416_(imagebutton_ladybug_logo);
        imagebutton_bee_logo = new ImageButton(this.f_97735_ + 51, this.f_97736_ + 7, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_bee_logo.png"), 32, 64, e -> {
            if (BeeIconAppearProcedure.execute(world)) {
                CalleNorMod.PACKET_HANDLER.sendToServer(new TurtleCallGuiButtonMessage(4, x, y, z, textstate));
                TurtleCallGuiButtonMessage.handleButtonAction(entity, 4, x, y, z, textstate);
            }
        }) {
            @Override
            public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
                if (BeeIconAppearProcedure.execute(world)) {
                    super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
                }
            }
        };
        guistate.put("button:imagebutton_bee_logo", imagebutton_bee_logo);
        this.m_142416_(imagebutton_bee_logo);
        // Wolf and spirit sit on the right-hand copy of the background, 36 pixels apart at 177 and
        // 213, on a row at 124.
        imagebutton_wolf_logo = new ImageButton(this.f_97735_ + 213, this.f_97736_ + 124, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_wolf_logo.png"), 32, 64, e -> {
            if (WolfIconAppearProcedure.execute(world)) {
                CalleNorMod.PACKET_HANDLER.sendToServer(new TurtleCallGuiButtonMessage(5, x, y, z, textstate));
                TurtleCallGuiButtonMessage.handleButtonAction(entity, 5, x, y, z, textstate);
            }
        }) {
            @Override
            public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
                if (WolfIconAppearProcedure.execute(world)) {
                    super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
                }
            }
        };
        guistate.put("button:imagebutton_wolf_logo", imagebutton_wolf_logo);
        this.m_142416_(imagebutton_wolf_logo);
        imagebutton_spirit_logo = new ImageButton(this.f_97735_ + 177, this.f_97736_ + 124, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_spirit_logo.png"), 32, 64, e -> {
            if (SpiritIconAppearProcedure.execute(world)) {
                CalleNorMod.PACKET_HANDLER.sendToServer(new TurtleCallGuiButtonMessage(6, x, y, z, textstate));
                TurtleCallGuiButtonMessage.handleButtonAction(entity, 6, x, y, z, textstate);
            }
        }) {
            @Override
            public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
                if (SpiritIconAppearProcedure.execute(world)) {
                    super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
                }
            }
        };
        guistate.put("button:imagebutton_spirit_logo", imagebutton_spirit_logo);
        this.m_142416_(imagebutton_spirit_logo);
        // Peacock shares cat's column at -21 on the second row, completing the 2x2 block with
        // ladybug, cat and butterfly on the left side.
        imagebutton_peacock_logo = new ImageButton(this.f_97735_ - 21, this.f_97736_ + 52, 32, 32, 0, 0, 32, new ResourceLocation("miraculous_calling_function:textures/screens/atlas/imagebutton_peacock_logo.png"), 32, 64, e -> {
            if (PeacockIconAppearProcedure.execute(world)) {
                CalleNorMod.PACKET_HANDLER.sendToServer(new TurtleCallGuiButtonMessage(7, x, y, z, textstate));
                TurtleCallGuiButtonMessage.handleButtonAction(entity, 7, x, y, z, textstate);
            }
        }) {
            @Override
            public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
                if (PeacockIconAppearProcedure.execute(world)) {
                    super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
                }
            }
        };
        guistate.put("button:imagebutton_peacock_logo", imagebutton_peacock_logo);
        // Registering the button makes it both drawn and able to take input; without this call it
        // would only exist in guistate.
        this.m_142416_(imagebutton_peacock_logo);
    }
}
