package com.taltaren.unionlib.config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.loading.FMLPaths;

/**
 * A config: its entries are the public, non-final fields of a subclass, or the public, non-final
 * static fields of a class registered through {@link ConfigBuilder#registerConfig(Class)}. It is
 * kept in the file named after it in the game's config folder.
 */
public class ConfigObject {
	private final String name;
	private final ConfigSide side;
	private final Class<?> fieldsClass;
	/**
	 * Null when the entries are static fields.
	 */
	private final Object holder;

	protected ConfigObject(String name, ConfigSide side) {
		this(name, side, null, null);
	}

	ConfigObject(String name, ConfigSide side, Class<?> fieldsClass, Object holder) {
		this.name = name;
		this.side = side;
		this.fieldsClass = fieldsClass == null ? getClass() : fieldsClass;
		this.holder = fieldsClass == null ? this : holder;
	}

	public String getName() {
		return this.name;
	}

	public ConfigSide getSide() {
		return this.side;
	}

	public Path getFile() {
		return FMLPaths.CONFIGDIR.get().resolve(this.name + ".toml");
	}

	public List<Field> getEntries() {
		List<Field> entries = new ArrayList<>();
		for (Field field : this.fieldsClass.getFields()) {
			int mods = field.getModifiers();
			if (!Modifier.isFinal(mods) && Modifier.isStatic(mods) == (this.holder == null)) entries.add(field);
		}
		return entries;
	}

	public Object get(Field entry) {
		try {
			return entry.get(this.holder);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	public void set(Field entry, Object value) {
		try {
			entry.set(this.holder, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
