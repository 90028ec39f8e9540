// Stand-in for Minecraft's Commands: only the members the library calls.
package net.minecraft.commands;

public class Commands {
	public enum CommandSelection {
		ALL, DEDICATED, INTEGRATED
	}
}
