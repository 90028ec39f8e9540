/*
 * Registers the library with ModHandler as a mod of its own that loads on both sides. The mod gets
 * client and server segment factories, the client config, two registry holders and one packet in
 * each direction. The class also holds a logger used by debug and warn, the shared CONFIG
 * instance, the button texture location and module switches that start off.
 */
package com.taltaren.unionlib;

import com.taltaren.unionlib.api.collectors.ConfigCollector;
import com.taltaren.unionlib.api.collectors.PacketCollector;
import com.taltaren.unionlib.api.registries.RegistryCollector;
import com.taltaren.unionlib.config.ConfigObject;
import com.taltaren.unionlib.config.ConfigSide;
import com.taltaren.unionlib.entity.ai.UAttributes;
import com.taltaren.unionlib.mod.MinecraftMod;
import com.taltaren.unionlib.mod.ModHandler;
import com.taltaren.unionlib.mod.ServerSegment;
import com.taltaren.unionlib.network.protocol.game.ClientboundRevisedEntityDataPacket;
import com.taltaren.unionlib.network.protocol.game.ServerboundUnionInventoryPacket;
import com.taltaren.unionlib.util.VersionHelper;
import com.taltaren.unionlib.world.inventory.UMenuType;

import java.util.logging.Logger;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.neoforged.fml.common.Mod;

/**
 * The library's entry point: registers the library as a mod of its own.
 */
@Mod("unionlib")
public class UnionLib {
	/**
	 * Plain java.util.logging logger named after the mod id. debug logs at FINE, which the default
	 * console setup (INFO and above) does not print, while warn logs at WARNING.
	 */
	private static final Logger LOGGER = Logger.getLogger("unionlib");

	/**
	 * One instance, made when the class loads; registerConfigs hands this same object to the
	 * collector, so code reading CONFIG sees the object the collector holds.
	 */
	public static final Config CONFIG = new Config();

	public UnionLib() {
		// The anonymous MinecraftMod supplies the library's own registrations through its
		// overrides; it is built and handed to ModHandler each time a UnionLib is constructed.
		ModHandler.registerMod(new MinecraftMod("unionlib", MinecraftMod.LoadType.BOTH, UnionLibClientSegment::new, ServerSegment::new) {
			@Override
			public void registerConfigs(ConfigCollector collector) {
				collector.registerConfig(CONFIG);
			}

			@Override
			public void registerRegistries(RegistryCollector collector) {
				collector.addRegistryHolder(Registries.ATTRIBUTE, UAttributes.class);
				collector.addRegistryHolder(Registries.MENU, UMenuType.class);
			}

			@Override
			public void registerPackets(PacketCollector collector) {
				// Both packets get an id in the unionlib namespace, their class and a constructor
				// reference; one is registered for client to server, the other for server to
				// client.
				collector.registerServerboundPacket(VersionHelper.toLoc("unionlib", "union_inventory"), ServerboundUnionInventoryPacket.class, ServerboundUnionInventoryPacket::new);
				collector.registerClientboundPacket(VersionHelper.toLoc("unionlib", "revised_entity_data"), ClientboundRevisedEntityDataPacket.class, ClientboundRevisedEntityDataPacket::new);
			}
		});
	}

	public static void debug(String message) {
		LOGGER.fine(message);
	}

	public static void warn(String message) {
		LOGGER.warning(message);
	}

	/**
	 * The library's client options.
	 */
	public static class Config extends ConfigObject {
		/** Shows the union button on the title and pause screens. */
		public boolean config_button = true;
		/** Lists an item's tags in its advanced tooltip. */
		public boolean tags = true;
		/**
		 * Packed RGB with 0x55 in each of red, green and blue, given without an alpha byte.
		 */
		public int tagColor = 0x555555;

		/**
		 * Private, so CONFIG is the only instance; ConfigSide.Client marks these options as client
		 * side.
		 */
		private Config() {
			super("unionlib", ConfigSide.Client);
		}
	}

	public static class Locations {
		public static final Identifier UNION_BUTTON_IMAGE = VersionHelper.toLoc("unionlib", "textures/gui/union_button.png");
	}

	/**
	 * The library's modules; each stays off until a mod switches it on.
	 */
	public enum Modulo {
		Accessory_Inventory;

		/**
		 * Enum constants exist once per run, so this flag is shared by every caller; once any mod
		 * calls activate it stays on, as nothing here sets it back to false.
		 */
		private boolean active = false;

		public boolean isActive() {
			return this.active;
		}

		public void activate() {
			this.active = true;
		}
	}
}
