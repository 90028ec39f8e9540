// Stand-in for NeoForge's ClientPacketDistributor: only the members the library calls.
package net.neoforged.neoforge.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class ClientPacketDistributor {
	/** Delivers to this run's server, from the server's copy of the client's player. */
	public static void sendToServer(CustomPacketPayload payload) {
		Minecraft minecraft = Minecraft.getInstance();
		NetworkRegistry.deliverToServer(payload, minecraft.getSingleplayerServer().getPlayerList().getPlayer(minecraft.player.getUUID()));
	}
}
