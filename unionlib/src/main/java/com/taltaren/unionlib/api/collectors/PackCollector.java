/*
 * Contract for adding a named pack with a display title and pack type.
 */
package com.taltaren.unionlib.api.collectors;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;

public interface PackCollector {
	void addPack(String name, Component title, PackType packType);
}
