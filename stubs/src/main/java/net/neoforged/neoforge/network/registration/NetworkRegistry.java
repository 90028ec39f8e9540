// Stand-in for NeoForge's NetworkRegistry: only the members the library calls.
package net.neoforged.neoforge.network.registration;

public class NetworkRegistry {
}
