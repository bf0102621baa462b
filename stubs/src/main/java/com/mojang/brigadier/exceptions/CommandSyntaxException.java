// Stand-in for Brigadier's CommandSyntaxException (stubs/): written from the mod's calls, not the real code.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(String message) {
		super(message);
	}
}
