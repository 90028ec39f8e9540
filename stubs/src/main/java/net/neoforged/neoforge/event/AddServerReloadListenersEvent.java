// Stand-in for NeoForge's AddServerReloadListenersEvent: only the members the library calls. It
// keeps the listeners it is given, by id.
package net.neoforged.neoforge.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.PreparableReloadListener;

public class AddServerReloadListenersEvent {
	private final Map<Identifier, PreparableReloadListener> listeners = new LinkedHashMap<>();

	public void addListener(Identifier id, PreparableReloadListener listener) {
		listeners.put(id, listener);
	}

	public Map<Identifier, PreparableReloadListener> getListeners() {
		return listeners;
	}
}
