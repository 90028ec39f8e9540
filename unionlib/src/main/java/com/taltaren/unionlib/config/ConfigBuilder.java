package com.taltaren.unionlib.config;

import com.taltaren.unionlib.UnionLib;
import com.taltaren.unionlib.api.collectors.ConfigCollector;
import com.taltaren.unionlib.util.toml.Toml;
import com.taltaren.unionlib.util.toml.TomlParseResult;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Collects the mods' configs and reads and writes their TOML files.
 */
public class ConfigBuilder implements ConfigCollector {
	public static final ConfigBuilder instance = new ConfigBuilder();
	private static final List<ConfigObject> configs = new ArrayList<>();

	@Override
	public void registerConfig(Class<?> config) {
		configs.add(new ConfigObject(config.getSimpleName().toLowerCase(Locale.ROOT), ConfigSide.Shared, config, null));
	}

	@Override
	public void registerConfig(ConfigObject config) {
		configs.add(config);
	}

	/**
	 * Reads every registered config of these sides from its file, writing the file with the
	 * defaults where it is missing.
	 */
	public static void load(ConfigSide... sides) {
		for (ConfigObject config : configs) {
			if (Arrays.asList(sides).contains(config.getSide())) load(config);
		}
	}

	/**
	 * A value of the wrong type, or one the file lacks, keeps what the field holds; a file with
	 * errors changes no field.
	 */
	public static void load(ConfigObject config) {
		if (!Files.exists(config.getFile())) {
			save(config);
			return;
		}
		TomlParseResult toml;
		try {
			toml = Toml.parse(config.getFile());
		} catch (IOException e) {
			UnionLib.warn("Could not read config " + config.getFile() + ": " + e);
			return;
		}
		toml.errors().forEach(error -> UnionLib.warn(config.getFile() + ":" + error.line() + ":" + error.column() + ": " + error.message()));
		if (toml.hasErrors()) return;
		for (Field entry : config.getEntries()) {
			Object value = convert(toml.get(entry.getName()), entry.getType());
			if (value != null) {
				config.set(entry, value);
			} else if (toml.contains(entry.getName())) {
				UnionLib.warn("Config " + config.getName() + ": " + entry.getName() + " is not a " + entry.getType().getSimpleName() + ", keeping " + config.get(entry));
			}
		}
	}

	/**
	 * Writes every entry of the config to its file.
	 */
	public static void save(ConfigObject config) {
		StringBuilder out = new StringBuilder();
		for (Field entry : config.getEntries()) {
			Object value = config.get(entry);
			out.append(entry.getName()).append(" = ");
			if (value instanceof String text) {
				out.append('"').append(text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t")).append('"');
			} else {
				out.append(value);
			}
			out.append('\n');
		}
		try {
			Files.createDirectories(config.getFile().getParent());
			Files.writeString(config.getFile(), out);
		} catch (IOException e) {
			UnionLib.warn("Could not write config " + config.getFile() + ": " + e);
		}
	}

	/**
	 * The value as the field's type, or null when it does not fit.
	 */
	static Object convert(Object value, Class<?> type) {
		if ((type == boolean.class || type == Boolean.class) && value instanceof Boolean) return value;
		if (type == String.class && value instanceof String) return value;
		if ((type == int.class || type == Integer.class) && value instanceof Long l && l == l.intValue()) return l.intValue();
		if ((type == long.class || type == Long.class) && value instanceof Long) return value;
		if ((type == double.class || type == Double.class) && value instanceof Number n) return n.doubleValue();
		if ((type == float.class || type == Float.class) && value instanceof Number n) return n.floatValue();
		return null;
	}
}
