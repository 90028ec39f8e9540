// Stand-in for Minecraft's Minecraft (the client): only the members the library calls.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.ReloadableResourceManager;

public class Minecraft {
	private static Minecraft instance;
	public final Options options = new Options();
	public final Font font = new Font();
	public final Gui gui = new Gui(this);
	private final EntityModelSet entityModels = new EntityModelSet();
	public Screen screen;
	public LocalPlayer player;
	public ClientLevel level;
	private MinecraftServer singleplayerServer;
	private final ReloadableResourceManager resourceManager = new ReloadableResourceManager();

	public Minecraft() {
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public EntityModelSet getEntityModels() {
		return entityModels;
	}

	public MinecraftServer getSingleplayerServer() {
		return singleplayerServer;
	}

	/** The host starts the integrated server of a single-player world. */
	public void startSingleplayerServer(MinecraftServer server) {
		this.singleplayerServer = server;
	}

	public ReloadableResourceManager getResourceManager() {
		return resourceManager;
	}

	/** Opens the screen at a gui size of 320 by 240. */
	public void setScreen(Screen screen) {
		this.screen = screen;
		if (screen != null) screen.init(this, 320, 240);
	}
}
