// Stand-in for Minecraft's ServerEntity: only the members the library calls.
package net.minecraft.server.level;

public class ServerEntity {
	public interface Synchronizer {
	}
}
