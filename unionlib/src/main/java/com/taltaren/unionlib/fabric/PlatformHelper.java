package com.taltaren.unionlib.fabric;

import com.taltaren.unionlib.config.ConfigBuilder;
import com.taltaren.unionlib.config.ConfigSide;
import com.taltaren.unionlib.mod.MinecraftMod;
import com.taltaren.unionlib.mod.ModHandler;
import com.taltaren.unionlib.resource.ReloadListener;
import com.taltaren.unionlib.util.VersionHelper;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.event.AddServerReloadListenersEvent;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;

/**
 * What the library asks of the loader that hosts it.
 */
@EventBusSubscriber(modid = "unionlib")
public class PlatformHelper {
	private static final List<ReloadListener> serverReloadListeners = new ArrayList<>();

	public static boolean isClientInstance() {
		return FMLEnvironment.dist.isClient();
	}

	public static boolean isServerInstance() {
		return FMLEnvironment.dist.isDedicatedServer();
	}

	public static void registerAllServerRelaodableResources(MinecraftMod mod) {
		mod.registerServerRelaodableResources(serverReloadListeners::add);
	}

	/**
	 * The host asks for the server's reload listeners each time it loads the data packs.
	 */
	@SubscribeEvent
	public static void onAddServerReloadListeners(AddServerReloadListenersEvent event) {
		for (int i = 0; i < serverReloadListeners.size(); i++) {
			event.addListener(VersionHelper.toLoc("unionlib", "server_reload_" + i), serverReloadListeners.get(i));
		}
	}

	/**
	 * The host starts a server: its configs are read, the Shared ones too on a dedicated server,
	 * and the mods' server segments are set up.
	 */
	@SubscribeEvent
	public static void onServerAboutToStart(ServerAboutToStartEvent event) {
		if (isServerInstance()) {
			ConfigBuilder.load(ConfigSide.Shared, ConfigSide.Server);
			ModHandler.registerPacketsOnDedicatedServer();
		} else {
			ConfigBuilder.load(ConfigSide.Server);
		}
		ModHandler.doServerInitialization(event.getServer());
	}
}
