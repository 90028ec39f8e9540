package com.taltaren.unionlib.resource;

import net.minecraft.server.packs.resources.PreparableReloadListener;

/**
 * A listener the game runs when its resources reload.
 */
public interface ReloadListener extends PreparableReloadListener {
}
