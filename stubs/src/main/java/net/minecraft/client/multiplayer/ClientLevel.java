// Stand-in for Minecraft's ClientLevel: only the members the library calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public static class ClientLevelData {
	}
}
