package com.taltaren.unionlib.mod;

import com.taltaren.unionlib.api.collectors.InsertCollector;

import net.minecraft.server.MinecraftServer;

/**
 * The server side of a mod. Override what the mod needs.
 */
public class ServerSegment {
	private boolean initialized = false;

	public void setupServerBeforeMinecraft(MinecraftServer server) {
		this.initialized = true;
	}

	public boolean hasInitialized() {
		return this.initialized;
	}

	public void registerInserts(InsertCollector collector) {
	}
}
