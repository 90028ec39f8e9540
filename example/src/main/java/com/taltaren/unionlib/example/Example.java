package com.taltaren.unionlib.example;

import com.taltaren.unionlib.UnionLib;
import com.taltaren.unionlib.UnionLibPotionFluid;
import com.taltaren.unionlib.api.collectors.ConfigCollector;
import com.taltaren.unionlib.api.collectors.InsertCollector;
import com.taltaren.unionlib.api.keymaps.KeyMappingCollector;
import com.taltaren.unionlib.config.ConfigBuilder;
import com.taltaren.unionlib.config.ConfigObject;
import com.taltaren.unionlib.config.ConfigSide;
import com.taltaren.unionlib.insert.Inserts;
import com.taltaren.unionlib.mod.ClientSegment;
import com.taltaren.unionlib.mod.MinecraftMod;
import com.taltaren.unionlib.mod.ModHandler;
import com.taltaren.unionlib.mod.ServerSegment;
import com.mojang.blaze3d.platform.InputConstants;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.FMLPaths;

/**
 * Does the host's part: loads the library and one small mod into the stand-in game, then prints
 * what it sees.
 */
public class Example {
	static final KeyMapping GREET = new KeyMapping("key.example.greet", InputConstants.Type.KEYSYM, 71, "key.category.example");
	static final ExampleConfig CONFIG = new ExampleConfig();

	public static void main(String[] args) throws Exception {
		// The loader: the side and the game directory, then every @Mod class constructed.
		FMLEnvironment.dist = Dist.CLIENT;
		Path gameDir = Files.createTempDirectory("unionlib-example");
		FMLPaths.loadAbsolutePaths(gameDir);
		for (Class<?> modClass : new Class<?>[] {UnionLibPotionFluid.class, UnionLib.class}) {
			modClass.getConstructor().newInstance();
			System.out.println("constructed mod " + modClass.getAnnotation(Mod.class).value());
		}
		ModHandler.registerMod(new ExampleMod());

		// The client starts: what MinecraftMixin's hooks do on the first resize and screen.
		Minecraft mc = new Minecraft();
		ModHandler.registerAllClientRelaodableResources(mc.getResourceManager());
		ConfigBuilder.load(ConfigSide.Shared, ConfigSide.Client);
		ModHandler.doClientInitialization(mc);
		ModHandler.registerPacketsOnClient();

		System.out.println("load state: " + ModHandler.getLoadState());
		System.out.println("mods: " + ModHandler.mods.keySet());
		for (KeyMapping key : mc.options.keyMappings) System.out.println("key mapping: " + key.getName());
		for (Attribute attribute : BuiltInRegistries.ATTRIBUTE) System.out.println("attribute: " + BuiltInRegistries.ATTRIBUTE.getKey(attribute));
		Inserts.LEVEL_LOAD.insert(null);
		for (Path file : new Path[] {UnionLib.CONFIG.getFile(), CONFIG.getFile()}) {
			System.out.println("config file " + gameDir.relativize(file) + ":");
			System.out.print(Files.readString(file));
		}
	}

	static class ExampleMod extends MinecraftMod {
		ExampleMod() {
			super("example", LoadType.BOTH, ExampleClient::new, ServerSegment::new);
		}

		@Override
		public void registerInserts(InsertCollector collector) {
			collector.addInsert(Inserts.LEVEL_LOAD, ins -> System.out.println("example insert ran on level load"));
		}

		@Override
		public void registerConfigs(ConfigCollector collector) {
			collector.registerConfig(CONFIG);
		}
	}

	static class ExampleClient extends ClientSegment {
		@Override
		public void setupKeymappings(KeyMappingCollector collector) {
			collector.addKeyMapping(GREET);
		}
	}

	public static class ExampleConfig extends ConfigObject {
		public boolean greet = true;
		public int greetings = 3;
		public String greeting = "Hello";

		ExampleConfig() {
			super("example", ConfigSide.Client);
		}
	}
}
