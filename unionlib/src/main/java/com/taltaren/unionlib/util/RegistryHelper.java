package com.taltaren.unionlib.util;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.material.Fluid;

/**
 * The game's registries, as the library reads them.
 */
public class RegistryHelper {
	public static Registry<Fluid> fluids() {
		return BuiltInRegistries.FLUID;
	}
}
