// Stand-in for Minecraft's Commands (stubs/): written from the mod's calls, not the real code.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Comparator;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Runs the registered commands, and the game's own /gamerule NAME true|false and
 * /playsound SOUND SOURCE @p. A failure is kept in the server's command failures.
 */
public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public CommandDispatcher<CommandSourceStack> m_82094_() {
		return dispatcher;
	}

	public int m_230957_(CommandSourceStack source, String command) {
		String input = command.startsWith("/") ? command.substring(1) : command;
		String[] words = input.split(" ");
		try {
			if (words[0].equals("gamerule") && words.length == 3) {
				if (!source.m_81377_().gameRules().set(words[1], words[2]))
					throw new CommandSyntaxException("Incorrect argument for command: " + input);
				return 1;
			}
			if (words[0].equals("playsound") && words.length == 4 && words[3].equals("@p")) {
				ResourceLocation sound = new ResourceLocation(words[1]);
				if (ForgeRegistries.SOUND_EVENTS.getValue(sound) == null)
					throw new CommandSyntaxException("Unknown sound event: " + sound);
				ServerPlayer nearest = source.m_81372_().players().stream().min(Comparator.comparingDouble(p -> p.m_20182_().m_82557_(source.m_81371_()))).orElse(null);
				if (nearest == null)
					throw new CommandSyntaxException("No player was found");
				nearest.sounds.add(sound.toString());
				return 1;
			}
			return dispatcher.execute(input, source);
		} catch (CommandSyntaxException e) {
			source.m_81377_().commandFailures.add(e.getMessage());
			return 0;
		}
	}
}
