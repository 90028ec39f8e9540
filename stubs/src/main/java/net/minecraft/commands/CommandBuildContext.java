// Stand-in for Minecraft's CommandBuildContext: only the members the library calls.
package net.minecraft.commands;

public interface CommandBuildContext {
}
