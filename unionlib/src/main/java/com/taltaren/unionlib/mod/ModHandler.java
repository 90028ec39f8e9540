/*
 * Keeps the static table of registered mods and drives their setup. registerMod sends each mod
 * through the shared collectors, puts it in the client and/or server initialization list, and
 * works out a global LoadState from the load types seen so far. doClientInitialization and
 * doServerInitialization later run those lists against the live game and keep any mod that has not
 * yet reported itself initialized. UnionLib's registry objects are held back until a mod loading
 * on both sides has registered.
 */
package com.taltaren.unionlib.mod;

import com.taltaren.unionlib.UnionLib;
import com.taltaren.unionlib.api.collectors.ReloadListeners;
import com.taltaren.unionlib.config.ConfigBuilder;
import com.taltaren.unionlib.core.registries.UnionLibRegistry;
import com.taltaren.unionlib.fabric.PlatformHelper;
import com.taltaren.unionlib.insert.InsertSystem;
import com.taltaren.unionlib.network.UnionPayload;
import com.taltaren.unionlib.world.entity.EntityModifierImpl;
import com.taltaren.unionlib.world.level.material.FluidProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.ReloadableResourceManager;

public class ModHandler {
	/**
	 * Only registerMod assigns this; null means no mod that changes the state has registered yet.
	 */
	private static LoadState loadState = null;
	
	public static boolean isModRegistered(String mod) {
		return mods.containsKey(mod);
	}
	
	/**
	 * Null becomes NOT_INITIALIZED, so callers never get null, but a warning is logged.
	 */
	public static LoadState getLoadState() {
		if (loadState == null) {
			UnionLib.warn("Load state is null, not ideal");
		}
		return loadState == null ? LoadState.NOT_INITIALIZED : loadState;
	}
	
	/**
	 * The registered mods, keyed by mod id
	 */
	public static final Map<String, MinecraftMod> mods = new HashMap<>();
	/**
	 * Combined load state over every registered mod, built up one registration at a time by
	 * registerMod.
	 */
	public enum LoadState {
		/**Just means the mod loads for clients, similar to using @OnlyIn(Dist.CLIENT)*/
		CLIENT,
		/**Just means the mod loads for both sides, similar to not using any @OnlyIn()*/
		BOTH,
		/**Just means the mod loads for servers, similar to using @OnlyIn(Dist.DEDICATED_SERVER)*/
		SERVER,
		/**Only UnionLib is loaded*/
		ONLY_UNIONLIB,
		/**The load state has not been determined yet*/
		NOT_INITIALIZED;
		
		/**
		 * ONLY_UNIONLIB counts as client-side here but not in runsOnServer.
		 */
		public boolean runsOnClient() {
			return this == CLIENT || this == BOTH || this == ONLY_UNIONLIB;
		}
		
		public boolean runsOnServer() {
			return this == SERVER || this == BOTH;
		}
		
		public boolean runsOnlyOnClient() {
			return this == CLIENT || this == ONLY_UNIONLIB;
		}
		
		public boolean runsOnlyOnServer() {
			return this == SERVER;
		}
		
		public boolean runsOnBothSides() {
			return this == BOTH;
		}
		
		/**
		 * True only once a mod other than UnionLib has fixed a side; ONLY_UNIONLIB and
		 * NOT_INITIALIZED are false.
		 */
		public boolean isInitialized() {
			return this == BOTH || this == CLIENT || this == SERVER;
		}
	}
	private static boolean hasHandledServerPackets = false;
	
	/**
	 * The flag makes only the first call count; later calls do nothing.
	 */
	public static void registerPacketsOnDedicatedServer() {
		if (!hasHandledServerPackets) {
			hasHandledServerPackets = true;
		}
	}
	
	public static void registerAllClientRelaodableResources(ReloadableResourceManager resourceManager) {
		// The method reference turns the resource manager's registerReloadListener into the
		// ReloadListeners interface that each mod registers through.
		ReloadListeners reloaders = resourceManager::registerReloadListener;
		mods.values().forEach((mod) -> mod.registerClientRelaodableResources(reloaders));
	}
	
	private static boolean hasHandledClientPackets = false;
	
	public static void registerPacketsOnClient() {
		if (!hasHandledClientPackets) {
			hasHandledClientPackets = true;
		}
	}

	/**
	 * Segments that do not report hasInitialized stay in the list and are tried again on the next
	 * call; an empty list skips everything.
	 */
	public static void doServerInitialization(MinecraftServer server) {
		if (serverInitializableMods.size() > 0) {
			UnionLib.debug("Attempting to initialize mod on server. There are " + serverInitializableMods.size() + " mods that will require this process");
			List<MinecraftMod> initialized = new ArrayList<>();
			for (MinecraftMod mod : serverInitializableMods) {
	            mod.getServerSegment().setupServerBeforeMinecraft(server);
	            if (mod.getServerSegment().hasInitialized()) {
		            initialized.add(mod);
	            }
	        }
			// Removal happens after the loop, since removing from the list while iterating it
			// would throw ConcurrentModificationException.
			serverInitializableMods.removeAll(initialized);
			UnionLib.debug("Successfully initialized " + initialized.size() + " mods on the server");
		}
    }

	public static void doClientInitialization(Minecraft mc) {
		if (clientInitializableMods.size() > 0) {
			UnionLib.debug("Attempting to initialize mod on client. There are " + clientInitializableMods.size() + " mods that will require this process");
			List<MinecraftMod> initialized = new ArrayList<>();
			// Finds the UnionLib entry by id; break stops at the first match, so any duplicate
			// entries are left where they are.
			MinecraftMod unionlib = null;
			for (MinecraftMod mod : clientInitializableMods) {
	            if(mod.getModid().equals("unionlib")) {
	            	unionlib = mod;
	            	break;
	            }
	        }
			// UnionLib is set up last on the client
			if (unionlib != null) {
				// Removing and re-adding moves UnionLib to the end of the list, so its client
				// setup runs after every other mod in the same pass.
				clientInitializableMods.remove(unionlib);
				clientInitializableMods.add(unionlib);
			}
			for (MinecraftMod mod : clientInitializableMods) {
	            mod.getClientSegment().setupClientAfterMinecraft(mc);
	            if (mod.getClientSegment().hasInitialized()) {
		            initialized.add(mod);
	            }
	        }
			// Mods still uninitialized stay queued for the next call.
			clientInitializableMods.removeAll(initialized);
			UnionLib.debug("Successfully initialized " + initialized.size() + " mods on the client");
		}
    }
	
	private static final List<MinecraftMod> clientInitializableMods = new ArrayList<>();
	private static final List<MinecraftMod> serverInitializableMods = new ArrayList<>();
	/**
	 * Holds UnionLib until its registry objects are registered; cleared once registerObjects
	 * returns true.
	 */
	private static MinecraftMod unionLib = null;
	
	/**
	 * Call order: collectors first, then the side segments, then the load-state update, then
	 * registry objects; the mod is put in the map first so mods.size() below counts it.
	 */
	public static void registerMod(MinecraftMod mod) {
		mods.put(mod.getModid(), mod);
		mod.commonStuff();
		mod.registerInserts(InsertSystem.instance);
		mod.registerConfigs(ConfigBuilder.instance);
		mod.registerRegistries(UnionLibRegistry.collector(mod));
		mod.registerPackets(UnionPayload.COLLECTOR);
		mod.registerEntityModifier(new EntityModifierImpl());
		mod.registerFluidProperties(FluidProperties.COLLECTOR);
		PlatformHelper.registerAllServerRelaodableResources(mod);
		// A segment is queued only when the mod declares that side and the running instance is
		// that side.
		if (mod.getLoadType().onClient() && PlatformHelper.isClientInstance()) {
			mod.getClientSegment().registerInserts(InsertSystem.instance);
			clientInitializableMods.add(mod);
		}
		if (mod.getLoadType().onServer() && PlatformHelper.isServerInstance()) {
			mod.getServerSegment().registerInserts(InsertSystem.instance);
			serverInitializableMods.add(mod);
		}
		// Once BOTH is reached the state never changes again. Example: UnionLib alone gives
		// ONLY_UNIONLIB; a CLIENT mod then resets it and sets CLIENT; a later SERVER mod turns
		// CLIENT into BOTH.
		if (loadState != LoadState.BOTH) {
			// UnionLib only sets ONLY_UNIONLIB when it is the first registered mod; if it comes
			// later the state is left as it is.
			if (mod.getModid().equals("unionlib")) {
				if (mods.size() == 1) {
					UnionLib.debug("Only UnionLib for now");
					loadState = LoadState.ONLY_UNIONLIB;
				} else if (mods.size() > 1) {
					UnionLib.debug("UnionLib cannot affect the load type");
				}
			} else {
				if (loadState == LoadState.ONLY_UNIONLIB) {
					UnionLib.debug("UnionLib is no longer the only mod, we found " + mod.getModid());
					// Clearing to null lets the branches below work out the state from this mod
					// alone, without the UnionLib-only marker.
					loadState = null;
				}
				
				if (mod.getLoadType() == MinecraftMod.LoadType.BOTH) {
					loadState = LoadState.BOTH;
				} else if (mod.getLoadType() == MinecraftMod.LoadType.CLIENT) {
					// One client mod plus one server mod gives BOTH; the same goes for the reverse
					// order below.
					if (loadState == LoadState.SERVER) {
						loadState = LoadState.BOTH;
					} else {
						loadState = LoadState.CLIENT;
					}
				} else if (mod.getLoadType() == MinecraftMod.LoadType.SERVER) {
					if (loadState == LoadState.CLIENT) {
						loadState = LoadState.BOTH;
					} else {
						loadState = LoadState.SERVER;
					}
				}
			}
		}
		if (mod.getModid().equals("unionlib")) {
			unionLib = mod;
		}
		// UnionLib's objects wait for a mod loading on both sides while the state is initialized;
		// if registerObjects returns false they are tried again on the next such mod.
		if (mod.getLoadType() == MinecraftMod.LoadType.BOTH && unionLib != null && getLoadState().isInitialized()) {
			if (UnionLibRegistry.registerObjects(unionLib)) {
				unionLib = null;
			}
		}
		// Every other mod registers its objects right away, and UnionLib is handled only by the
		// deferred path above.
		if (!mod.getModid().equals("unionlib")) {
			UnionLibRegistry.registerObjects(mod);
		}
	}
}
