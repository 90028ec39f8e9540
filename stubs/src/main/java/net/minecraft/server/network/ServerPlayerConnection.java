// Stand-in for Minecraft's ServerPlayerConnection: only the members the library calls.
package net.minecraft.server.network;

import net.minecraft.server.level.ServerPlayer;

public interface ServerPlayerConnection {
	ServerPlayer getPlayer();
}
