package com.taltaren.unionlib.api.collectors;

import com.taltaren.unionlib.config.ConfigObject;

public interface ConfigCollector {
	/**
	 * Registers a class containing config fields
	 */
	void registerConfig(Class<?> config);
	/**
	 * Registers an already built config object instead of a class of fields.
	 */
	void registerConfig(ConfigObject config);
}
