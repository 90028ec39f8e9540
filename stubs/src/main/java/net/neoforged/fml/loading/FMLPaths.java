// Stand-in for NeoForge's FMLPaths: only the members the library calls.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
	GAMEDIR(""), CONFIGDIR("config");

	private final String relative;
	private Path absolute;

	FMLPaths(String relative) {
		this.relative = relative;
	}

	/** The loader calls this with the game directory before any mod is constructed. */
	public static void loadAbsolutePaths(Path gameDir) {
		for (FMLPaths path : values()) path.absolute = gameDir.resolve(path.relative).toAbsolutePath().normalize();
	}

	public Path get() {
		return absolute;
	}
}
