// Stand-in for Minecraft's Minecraft: only the members the library calls.
package net.minecraft.client;

import net.minecraft.server.packs.resources.ReloadableResourceManager;

public class Minecraft {
	private static Minecraft instance;
	public final Options options = new Options();
	private final ReloadableResourceManager resourceManager = new ReloadableResourceManager();

	public Minecraft() {
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public ReloadableResourceManager getResourceManager() {
		return resourceManager;
	}
}
