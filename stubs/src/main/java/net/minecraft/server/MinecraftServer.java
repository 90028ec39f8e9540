// Stand-in for Minecraft's MinecraftServer: only the members the library calls.
package net.minecraft.server;

public class MinecraftServer {
}
