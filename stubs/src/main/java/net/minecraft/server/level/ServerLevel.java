// Stand-in for Minecraft's ServerLevel: only the members the library calls.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
}
