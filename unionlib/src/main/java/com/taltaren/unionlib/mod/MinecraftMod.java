/*
 * Describes one mod to the library: its id, the sides it loads on, and suppliers for its client
 * and server segments. A subclass overrides the empty register hooks to hand collectors its
 * inserts, configs, registries, packets, entity modifiers, fluid properties and reload listeners.
 * The segment getters build each segment on first use and then keep it.
 */
package com.taltaren.unionlib.mod;

import com.taltaren.unionlib.api.collectors.ConfigCollector;
import com.taltaren.unionlib.api.collectors.EntityModifier;
import com.taltaren.unionlib.api.collectors.FluidPropertyCollector;
import com.taltaren.unionlib.api.collectors.InsertCollector;
import com.taltaren.unionlib.api.collectors.PacketCollector;
import com.taltaren.unionlib.api.collectors.ReloadListeners;
import com.taltaren.unionlib.api.registries.RegistryCollector;

import java.util.function.Supplier;

/**
 * A mod registered with the library through {@link ModHandler#registerMod}. Its segments are made
 * only when first asked for, so a side never loads the other side's classes.
 */
public class MinecraftMod {
	private final String modid;
	private final LoadType loadType;
	/**
	 * Kept as suppliers, not objects, so constructing the mod never instantiates a segment class.
	 */
	private final Supplier<? extends ClientSegment> clientSupplier;
	private final Supplier<? extends ServerSegment> serverSupplier;
	/**
	 * Stays null until getClientSegment first runs.
	 */
	private ClientSegment clientSegment;
	private ServerSegment serverSegment;

	/**
	 * Stores both suppliers without calling them; neither segment exists until its getter is
	 * called.
	 */
	public MinecraftMod(String modid, LoadType loadType, Supplier<? extends ClientSegment> clientSegment, Supplier<? extends ServerSegment> serverSegment) {
		this.modid = modid;
		this.loadType = loadType;
		this.clientSupplier = clientSegment;
		this.serverSupplier = serverSegment;
	}

	public String getModid() {
		return this.modid;
	}

	public LoadType getLoadType() {
		return this.loadType;
	}

	/**
	 * The supplier runs on the first call and its result is cached. If it returns null, the field
	 * stays null and the next call asks the supplier again.
	 */
	public ClientSegment getClientSegment() {
		if (this.clientSegment == null) this.clientSegment = this.clientSupplier.get();
		return this.clientSegment;
	}

	/**
	 * Follows the same lazy rule as the client segment: built once and cached, unless the supplier
	 * returned null.
	 */
	public ServerSegment getServerSegment() {
		if (this.serverSegment == null) this.serverSegment = this.serverSupplier.get();
		return this.serverSegment;
	}

	/**
	 * Runs on both sides when the mod is registered, before its inserts.
	 */
	public void commonStuff() {
	}

	public void registerInserts(InsertCollector collector) {
	}

	public void registerConfigs(ConfigCollector collector) {
	}

	public void registerRegistries(RegistryCollector collector) {
	}

	public void registerPackets(PacketCollector collector) {
	}

	public void registerEntityModifier(EntityModifier modifier) {
	}

	public void registerFluidProperties(FluidPropertyCollector collector) {
	}

	public void registerClientRelaodableResources(ReloadListeners listeners) {
	}

	public void registerServerRelaodableResources(ReloadListeners listeners) {
	}

	/**
	 * Names the sides a mod loads on; onClient and onServer turn it into a per-side check.
	 */
	public enum LoadType {
		BOTH,
		CLIENT,
		SERVER;

		/**
		 * True for BOTH and CLIENT. For example, SERVER.onClient() is false.
		 */
		public boolean onClient() {
			return this == BOTH || this == CLIENT;
		}

		/**
		 * True for BOTH and SERVER. For example, CLIENT.onServer() is false.
		 */
		public boolean onServer() {
			return this == BOTH || this == SERVER;
		}
	}
}
