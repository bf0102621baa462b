// Stand-in for Minecraft's CommandSource (stubs/): written from the mod's calls, not the real code.
package net.minecraft.commands;

public interface CommandSource {
	CommandSource f_80164_ = new CommandSource() {
	};
}
