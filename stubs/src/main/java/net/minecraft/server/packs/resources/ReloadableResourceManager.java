// Stand-in for Minecraft's ReloadableResourceManager: only the members the library calls.
package net.minecraft.server.packs.resources;

import java.util.ArrayList;
import java.util.List;

public class ReloadableResourceManager {
	private final List<PreparableReloadListener> listeners = new ArrayList<>();

	public void registerReloadListener(PreparableReloadListener listener) {
		listeners.add(listener);
	}
}
