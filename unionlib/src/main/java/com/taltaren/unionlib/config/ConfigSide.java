package com.taltaren.unionlib.config;

/**
 * Where a config is loaded: on both sides, on the client or on the server.
 */
public enum ConfigSide {
	Shared,
	Client,
	Server;
}
