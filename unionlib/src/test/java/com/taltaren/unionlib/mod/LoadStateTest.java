/*
 * Tracks how the load state combines the types of registered mods: it is ONLY_UNIONLIB right after
 * the library is constructed, then takes the first mod's type, and becomes BOTH once client and
 * server types have both been seen.
 */
package com.taltaren.unionlib.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.taltaren.unionlib.UnionLib;
import com.taltaren.unionlib.mod.ModHandler.LoadState;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.Test;

class LoadStateTest {

	/**
	 * Builds a plain mod with the given id and type and default client and server segments;
	 * LibraryObjectsTest reuses it.
	 */
	static MinecraftMod mod(String id, MinecraftMod.LoadType type) {
		return new MinecraftMod(id, type, ClientSegment::new, ServerSegment::new);
	}

	@Test
	void loadStateFollowsTheRegisteredMods() {
		FMLEnvironment.dist = Dist.CLIENT;
		new UnionLib();
		assertEquals(LoadState.ONLY_UNIONLIB, ModHandler.getLoadState());
		// A mod after ONLY_UNIONLIB sets the state from its own type alone.
		ModHandler.registerMod(mod("server_mod", MinecraftMod.LoadType.SERVER));
		assertEquals(LoadState.SERVER, ModHandler.getLoadState());
		ModHandler.registerMod(mod("client_mod", MinecraftMod.LoadType.CLIENT));
		assertEquals(LoadState.BOTH, ModHandler.getLoadState());
		// A further server mod does not lower BOTH back to SERVER.
		ModHandler.registerMod(mod("late_server_mod", MinecraftMod.LoadType.SERVER));
		assertEquals(LoadState.BOTH, ModHandler.getLoadState());
		// No BOTH mod came, so the library's objects still wait.
		assertFalse(BuiltInRegistries.ATTRIBUTE.containsKey(Identifier.parse("unionlib:generic.dig_speed")));
	}
}
