/*
 * Applies the server to each instance loopThrough visits, wrapping it in a new Insert record every
 * time and returning nothing to the caller.
 */
package com.taltaren.unionlib.insert.handler.server;

import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.server.MinecraftServer;

public class ServerInsertHandler extends InsertHandler<ServerInsertHandler.Insert> {
	public void insert(MinecraftServer server) {
		this.loopThrough(instance -> {
			instance.apply(new Insert(server));
		});
	}
	
	public static record Insert(MinecraftServer server) implements InsertHandler.Insert{}
}
