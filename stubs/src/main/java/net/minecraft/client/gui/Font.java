// Stand-in for Minecraft's Font (stubs/): written from the mod's calls, not the real code.
package net.minecraft.client.gui;

public class Font {
}
