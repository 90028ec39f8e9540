/*
 * Adds a private static boolean flag, initially false, to NeoForge's NetworkRegistry.
 */
package com.taltaren.unionlib.mixin.server;

import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(NetworkRegistry.class)
public class NetworkRegistryMixin {
    private static boolean lock_ = false;
}
