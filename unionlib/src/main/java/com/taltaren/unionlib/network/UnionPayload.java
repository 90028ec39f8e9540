/*
 * Wraps any union packet in a NeoForge custom payload. The collector makes a payload type from
 * each registered key and records it against the packet class. It also gives the registrar a codec
 * that encodes through the packet's write and decodes with the supplied decoder, plus a handler
 * that calls the packet's handle. `of` finds the type by the packet's runtime class, so a packet
 * can only be wrapped after its class was registered.
 */
package com.taltaren.unionlib.network;

import com.taltaren.unionlib.api.collectors.PacketCollector;
import com.taltaren.unionlib.network.protocol.game.ClientboundUnionPacket;
import com.taltaren.unionlib.network.protocol.game.ServerboundUnionPacket;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Carries a union packet on the host's custom payload path, under the key its class was
 * registered with.
 */
public record UnionPayload(CustomPacketPayload.Type<UnionPayload> type, Object packet) implements CustomPacketPayload {
	/**
	 * The lookup uses the exact runtime class, so an unregistered subclass of a registered packet
	 * class is not found. Registering a class twice keeps only the later type.
	 */
	private static final Map<Class<?>, CustomPacketPayload.Type<UnionPayload>> TYPES = new HashMap<>();
	/**
	 * One registrar, built with version string "1", takes every packet from both directions.
	 */
	private static final PayloadRegistrar REGISTRAR = new PayloadRegistrar("1");

	/**
	 * Hands each mod's packets to the host.
	 */
	public static final PacketCollector COLLECTOR = new PacketCollector() {
		@Override
		public <T extends ServerboundUnionPacket> void registerServerboundPacket(Identifier key, Class<T> packetClass, Function<RegistryFriendlyByteBuf, T> decoder) {
			// The decoder wraps each decoded packet with this same type, so a payload keeps its
			// key through an encode and decode round trip.
			CustomPacketPayload.Type<UnionPayload> type = new CustomPacketPayload.Type<>(key);
			TYPES.put(packetClass, type);
			// The cast of context.player() to ServerPlayer relies on the handler running only for
			// payloads that arrived at the server.
			REGISTRAR.playToServer(type, StreamCodec.of((buf, payload) -> ((ServerboundUnionPacket) payload.packet()).write(buf), buf -> new UnionPayload(type, decoder.apply(buf))),
					(payload, context) -> ((ServerboundUnionPacket) payload.packet()).handle((ServerPlayer) context.player()));
		}

		@Override
		public <T extends ClientboundUnionPacket> void registerClientboundPacket(Identifier key, Class<T> packetClass, Function<RegistryFriendlyByteBuf, T> decoder) {
			CustomPacketPayload.Type<UnionPayload> type = new CustomPacketPayload.Type<>(key);
			TYPES.put(packetClass, type);
			// Unlike the serverbound handler, the client handler passes no player, because
			// handle() takes no arguments.
			REGISTRAR.playToClient(type, StreamCodec.of((buf, payload) -> ((ClientboundUnionPacket) payload.packet()).write(buf), buf -> new UnionPayload(type, decoder.apply(buf))),
					(payload, context) -> ((ClientboundUnionPacket) payload.packet()).handle());
		}
	};

	/**
	 * Throws IllegalStateException for any packet whose class has no registered type, for example
	 * one sent before the collector has seen it.
	 */
	public static UnionPayload of(Object packet) {
		CustomPacketPayload.Type<UnionPayload> type = TYPES.get(packet.getClass());
		if (type == null) throw new IllegalStateException("Packet " + packet.getClass().getName() + " is not registered");
		return new UnionPayload(type, packet);
	}
}
