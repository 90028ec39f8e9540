/*
 * Runs union packets between a client and its single-player server, showing that both directions
 * decode fresh objects from the written bytes and that the inventory packet opens the named
 * player's menu. The start method registers a test ping and pong with their readers and builds the
 * world once. Every handler appends to the shared received list, which each test reads by
 * position, so delivery must complete during send.
 */
package com.taltaren.unionlib.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.taltaren.unionlib.UnionLib;
import com.taltaren.unionlib.entity.player.CustomInventoryGetter;
import com.taltaren.unionlib.network.protocol.game.ClientboundUnionPacket;
import com.taltaren.unionlib.network.protocol.game.ServerboundUnionInventoryPacket;
import com.taltaren.unionlib.network.protocol.game.ServerboundUnionPacket;
import com.taltaren.unionlib.world.entity.player.UnionInventory;
import com.taltaren.unionlib.world.inventory.UnionMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class PacketTest {
	/**
	 * Shared by every handler; the byte test clears it first so that its indices begin at zero.
	 */
	static final List<Object> received = new ArrayList<>();
	static Minecraft mc;
	static ServerPlayer self;

	/**
	 * A server player as the Player mixin makes it.
	 */
	public static class MixedServerPlayer extends ServerPlayer implements CustomInventoryGetter {
		UnionInventory union = new UnionInventory();

		public MixedServerPlayer(MinecraftServer server) {
			super(server);
			// Joining the player list here lets the server find this player by UUID, which both
			// singleplayer() and the inventory test rely on.
			server.getPlayerList().getPlayers().add(this);
		}

		@Override
		public UnionInventory getUnionInventory() {
			return union;
		}

		@Override
		public void setUnionInventory(UnionInventory unionInventoryIn) {
			union = unionInventoryIn;
		}
	}

	/**
	 * A client in a single-player world whose server knows the client's player.
	 */
	public static Minecraft singleplayer() {
		Minecraft minecraft = new Minecraft();
		MinecraftServer server = new MinecraftServer();
		minecraft.startSingleplayerServer(server);
		minecraft.player = new LocalPlayer();
		// Giving the server player the local player's UUID links the two sides, so a lookup by
		// that UUID finds this server player.
		new MixedServerPlayer(server).setUUID(minecraft.player.getUUID());
		return minecraft;
	}

	static class Ping extends ServerboundUnionPacket {
		final String text;

		Ping(String text) {
			this.text = text;
		}

		@Override
		public void write(RegistryFriendlyByteBuf buf) {
			buf.writeUtf(this.text);
		}

		@Override
		public void handle(ServerPlayer sender) {
			received.add(this);
			received.add(sender);
		}
	}

	static class Pong extends ClientboundUnionPacket {
		final int value;

		Pong(int value) {
			this.value = value;
		}

		@Override
		public void write(RegistryFriendlyByteBuf buf) {
			buf.writeVarInt(this.value);
		}

		@Override
		public void handle() {
			received.add(this);
		}
	}

	@BeforeAll
	static void start() {
		FMLEnvironment.dist = Dist.CLIENT;
		new UnionLib();
		// Each reader rebuilds a packet from exactly what its write put in the buffer: a string
		// for ping and a varint for pong.
		UnionPayload.COLLECTOR.registerServerboundPacket(Identifier.parse("test:ping"), Ping.class, buf -> new Ping(buf.readUtf()));
		UnionPayload.COLLECTOR.registerClientboundPacket(Identifier.parse("test:pong"), Pong.class, buf -> new Pong(buf.readVarInt()));
		mc = singleplayer();
		self = mc.getSingleplayerServer().getPlayerList().getPlayer(mc.player.getUUID());
	}

	@Test
	void packetsReachTheOtherSideThroughTheirBytes() {
		received.clear();
		// The accented character checks that the string survives its UTF-8 encoding.
		Ping ping = new Ping("héllo");
		ping.send();
		// 300 is above 127, so its varint takes two bytes and the multi-byte path is exercised.
		Pong pong = new Pong(300);
		pong.send(self);
		assertEquals("héllo", ((Ping) received.get(0)).text);
		// A different object shows that the ping was decoded from bytes rather than handed over.
		assertNotSame(ping, received.get(0));
		assertSame(self, received.get(1));
		assertEquals(300, ((Pong) received.get(2)).value);
		assertNotSame(pong, received.get(2));
	}

	@Test
	void inventoryPacketOpensTheMenuOfThePlayerItNames() {
		ServerPlayer other = new MixedServerPlayer(mc.getSingleplayerServer());
		// The packet is sent from the client player but names the other player's UUID, so only
		// that player's menu should open.
		new ServerboundUnionInventoryPacket(other.getUUID()).send();
		assertNull(self.containerMenu);
		assertInstanceOf(UnionMenu.class, other.containerMenu);
		assertSame(((CustomInventoryGetter) other).getUnionInventory(), other.containerMenu.slots.get(0).container);
	}
}
