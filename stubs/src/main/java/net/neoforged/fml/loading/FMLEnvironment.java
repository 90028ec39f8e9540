// Stand-in for NeoForge's FMLEnvironment: only the members the library calls.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
	/** The side the game runs; the loader sets it before any mod is constructed. */
	public static Dist dist;
}
