// Stand-in for NeoForge's NetworkRegistry: keeps the registered payloads and, as the connection
// does, hands a payload to the other side's handler through its encoded bytes.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class NetworkRegistry {
	static final Map<Identifier, Entry<?>> TO_SERVER = new HashMap<>();
	static final Map<Identifier, Entry<?>> TO_CLIENT = new HashMap<>();

	record Entry<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		@SuppressWarnings("unchecked")
		void deliver(CustomPacketPayload payload, Player receiver) {
			RegistryFriendlyByteBuf bytes = new RegistryFriendlyByteBuf();
			codec.encode(bytes, (T) payload);
			// The handler runs at once, within the sender's call, with a context that gives only
			// the player. NeoForge instead delivers later from the connection, with a context that
			// also offers replies and work scheduling.
			handler.handle(codec.decode(bytes), () -> receiver);
		}
	}

	public static void deliverToServer(CustomPacketPayload payload, Player sender) {
		deliver(TO_SERVER, payload, sender);
	}

	public static void deliverToClient(CustomPacketPayload payload, Player receiver) {
		deliver(TO_CLIENT, payload, receiver);
	}

	private static void deliver(Map<Identifier, Entry<?>> registered, CustomPacketPayload payload, Player player) {
		Entry<?> entry = registered.get(payload.type().id());
		if (entry == null) throw new IllegalStateException("Unknown payload " + payload.type().id());
		entry.deliver(payload, player);
	}
}
