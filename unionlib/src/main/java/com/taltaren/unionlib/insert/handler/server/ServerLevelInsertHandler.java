/*
 * Applies a server level to each instance loopThrough visits, wrapping it in a new Insert record
 * every time and returning nothing to the caller.
 */
package com.taltaren.unionlib.insert.handler.server;

import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.server.level.ServerLevel;

public class ServerLevelInsertHandler extends InsertHandler<ServerLevelInsertHandler.Insert> {
	public void insert(ServerLevel level) {
		this.loopThrough(instance -> {
			instance.apply(new Insert(level));
		});
	}
	
	public static record Insert(ServerLevel level) implements InsertHandler.Insert{}
}
