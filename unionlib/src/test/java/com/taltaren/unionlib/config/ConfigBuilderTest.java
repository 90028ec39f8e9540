/*
 * Tests the TOML round trip of a config object's public fields. Loading writes defaults only for
 * the sides asked for, reads edited values back, and keeps the old value of a key whose value has
 * the wrong type. A file that fails to parse changes no field at all. Quotes and control
 * characters in strings are escaped when written and restored when read.
 */
package com.taltaren.unionlib.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.fml.loading.FMLPaths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigBuilderTest {

	public static class TestConfig extends ConfigObject {
		public boolean enabled = true;
		public int count = 3;
		public double scale = 1.5;
		public String name = "a \"quoted\" name";

		TestConfig() {
			super("test", ConfigSide.Client);
		}
	}

	@Test
	void loadWritesDefaultsThenReadsTheEditedFileBack(@TempDir Path gameDir) throws Exception {
		FMLPaths.loadAbsolutePaths(gameDir);
		var config = new TestConfig();
		ConfigBuilder.instance.registerConfig(config);
		// The config is Client-side, so loading only the Server side leaves its file unwritten.
		ConfigBuilder.load(ConfigSide.Server);
		Path file = gameDir.resolve("config/test.toml");
		assertTrue(Files.notExists(file));

		ConfigBuilder.load(ConfigSide.Shared, ConfigSide.Client);
		// Defaults are written in field declaration order, and the quotes inside the name are
		// escaped with backslashes.
		assertEquals("enabled = true\ncount = 3\nscale = 1.5\nname = \"a \\\"quoted\\\" name\"\n", Files.readString(file));

		// `count` gets a string, so it keeps 3. `scale` gets the integer 2, which is read into the
		// double as 2.0.
		Files.writeString(file, "enabled = false\ncount = \"many\"\nscale = 2\nname = \"b\"\n");
		ConfigBuilder.load(ConfigSide.Client);
		assertEquals(false, config.enabled);
		assertEquals(3, config.count);
		assertEquals(2.0, config.scale);
		assertEquals("b", config.name);
	}

	@Test
	void aFileWithErrorsChangesNoFieldAndControlCharactersReadBack(@TempDir Path gameDir) throws Exception {
		FMLPaths.loadAbsolutePaths(gameDir);
		var config = new TestConfig();
		config.name = "two\nlines\tand\r";
		// The first load writes the file, with the newline, tab and carriage return escaped.
		// Setting "x" and loading again restores the original string from disk.
		ConfigBuilder.load(config);
		config.name = "x";
		ConfigBuilder.load(config);
		assertEquals("two\nlines\tand\r", config.name);

		// 0xZZ is not valid hex, so the whole file fails to parse and even `enabled = false` is
		// not applied. Compare the earlier case, where a wrongly typed value skipped only its own
		// key.
		Files.writeString(gameDir.resolve("config/test.toml"), "enabled = false\ncount = 0xZZ\n");
		ConfigBuilder.load(config);
		assertEquals(true, config.enabled);
		assertEquals(3, config.count);
	}
}
