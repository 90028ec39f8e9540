// Stand-in for Minecraft's CommandSourceStack: only the members the library calls.
package net.minecraft.commands;

public class CommandSourceStack {
}
