package com.taltaren.unionlib.fabric;

import com.taltaren.unionlib.mod.MinecraftMod;
import com.taltaren.unionlib.resource.ReloadListener;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.loading.FMLEnvironment;

/**
 * What the library asks of the loader that hosts it.
 */
public class PlatformHelper {
	/**
	 * The mods' server reload listeners, which the host adds at each data-pack reload.
	 */
	public static final List<ReloadListener> SERVER_RELOAD_LISTENERS = new ArrayList<>();

	public static boolean isClientInstance() {
		return FMLEnvironment.dist.isClient();
	}

	public static boolean isServerInstance() {
		return FMLEnvironment.dist.isDedicatedServer();
	}

	public static void registerAllServerRelaodableResources(MinecraftMod mod) {
		mod.registerServerRelaodableResources(SERVER_RELOAD_LISTENERS::add);
	}
}
