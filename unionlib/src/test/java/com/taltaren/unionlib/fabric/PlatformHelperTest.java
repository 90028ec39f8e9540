/*
 * Calls the platform event handlers directly with event objects. When a dedicated server is about
 * to start, the handler loads the configs the mods registered and sets up their server segments.
 * The reload-listeners event receives the server reload listeners each mod registered. Mods are
 * registered into ModHandler's shared static state, which persists between tests.
 */
package com.taltaren.unionlib.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaren.unionlib.api.collectors.ConfigCollector;
import com.taltaren.unionlib.api.collectors.ReloadListeners;
import com.taltaren.unionlib.config.ConfigObject;
import com.taltaren.unionlib.config.ConfigSide;
import com.taltaren.unionlib.mod.ClientSegment;
import com.taltaren.unionlib.mod.MinecraftMod;
import com.taltaren.unionlib.mod.ModHandler;
import com.taltaren.unionlib.mod.ServerSegment;
import com.taltaren.unionlib.resource.ReloadListener;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.event.AddServerReloadListenersEvent;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlatformHelperTest {

	/**
	 * A Server-side config whose default radius 4 differs from the value the test writes to disk.
	 */
	public static class ServerConfig extends ConfigObject {
		public int radius = 4;

		ServerConfig() {
			super("server_test", ConfigSide.Server);
		}
	}

	@Test
	void aDedicatedServerStartReadsTheServerConfigsAndSetsUpTheServerSegments(@TempDir Path gameDir) throws Exception {
		// Runs as a dedicated server.
		FMLEnvironment.dist = Dist.DEDICATED_SERVER;
		FMLPaths.loadAbsolutePaths(gameDir);
		ServerConfig config = new ServerConfig();
		ServerSegment segment = new ServerSegment();
		// The anonymous mod hands the config over in `registerConfigs`. Its segment supplier
		// returns the one local instance, so the test can inspect it afterwards.
		ModHandler.registerMod(new MinecraftMod("server_mod", MinecraftMod.LoadType.SERVER, ClientSegment::new, () -> segment) {
			@Override
			public void registerConfigs(ConfigCollector collector) {
				collector.registerConfig(config);
			}
		});
		// The file holds radius 9 before the start hook runs, so reading 9 afterwards shows the
		// hook loaded the file instead of writing the default 4.
		Files.createDirectories(config.getFile().getParent());
		Files.writeString(config.getFile(), "radius = 9\n");

		PlatformHelper.onServerAboutToStart(new ServerAboutToStartEvent(new MinecraftServer()));
		// The server segment reports itself initialized once the start handler has run.
		assertTrue(segment.hasInitialized());
		assertEquals(9, config.radius);
	}

	@Test
	void theModsServerReloadListenersReachTheHostsReloadEvent() {
		// The dist is a client here, yet the BOTH mod's server reload listeners still reach the
		// event.
		FMLEnvironment.dist = Dist.CLIENT;
		// An empty listener, checked only by identity.
		ReloadListener listener = new ReloadListener() {};
		ModHandler.registerMod(new MinecraftMod("reloading", MinecraftMod.LoadType.BOTH, ClientSegment::new, ServerSegment::new) {
			@Override
			public void registerServerRelaodableResources(ReloadListeners listeners) {
				listeners.listenTo(listener);
			}
		});
		AddServerReloadListenersEvent event = new AddServerReloadListenersEvent();
		PlatformHelper.onAddServerReloadListeners(event);
		// The event's listener map holds exactly this one listener.
		assertEquals(List.of(listener), List.copyOf(event.getListeners().values()));
	}
}
