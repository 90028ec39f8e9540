/*
 * Exercises the revised synced entity data. Mods define entries per entity class through an entity
 * modifier, a builder collects the ones that match an entity, and the built data tracks changes,
 * packs dirty values and receives values on the client. One BOTH mod, registered once before all
 * tests, defines MANA for every player and TITLE only for DataEntity. The last two tests send
 * values through the single-player setup from PacketTest.
 */
package com.taltaren.unionlib.network.syncher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.taltaren.unionlib.UnionLib;
import com.taltaren.unionlib.api.collectors.EntityModifier;
import com.taltaren.unionlib.mixin.syncheddata.ServerEntityMixin;
import com.taltaren.unionlib.mod.ClientSegment;
import com.taltaren.unionlib.mod.MinecraftMod;
import com.taltaren.unionlib.mod.ModHandler;
import com.taltaren.unionlib.mod.ServerSegment;
import com.taltaren.unionlib.network.PacketTest;
import com.taltaren.unionlib.network.protocol.game.ClientboundRevisedEntityDataPacket;
import com.taltaren.unionlib.world.entity.EntityModifierImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class RevisedSynchedEntityDataTest {
	/**
	 * Ids 0 and 1 are the indices carried by the packed DataValue entries below.
	 */
	static final EntityDataAccessor<Integer> MANA = new EntityDataAccessor<>(0, EntityDataSerializers.INT);
	static final EntityDataAccessor<String> TITLE = new EntityDataAccessor<>(1, EntityDataSerializers.STRING);

	/**
	 * An entity as the entity mixin makes it: its revised data built from every mod's modifier.
	 */
	static class DataEntity extends Player implements IRevisedDataEntity {
		final RevisedSynchedEntityData data;

		DataEntity() {
			RevisedSynchedEntityData.Builder builder = new RevisedSynchedEntityData.Builder(this);
			// Every modifier's sync definitions are offered this entity, and the first test shows
			// that only those defined for its class end up in the data.
			EntityModifierImpl.all.forEach(emi -> emi.sync.forEach(sync -> sync.applyTo(this, builder)));
			data = builder.build();
		}

		@Override
		public RevisedSynchedEntityData getRevisedEntityData() {
			return data;
		}
	}

	@BeforeAll
	static void registerMods() {
		FMLEnvironment.dist = Dist.CLIENT;
		new UnionLib();
		ModHandler.registerMod(new MinecraftMod("mana", MinecraftMod.LoadType.BOTH, ClientSegment::new, ServerSegment::new) {
			@Override
			public void registerEntityModifier(EntityModifier modifier) {
				modifier.defineRevisedSynchedData(Player.class, MANA, 10);
				modifier.defineRevisedSynchedData(DataEntity.class, TITLE, "none");
			}
		});
	}

	@Test
	void definitionsReachOnlyEntitiesOfTheirClass() {
		// The builder is given a bare entity, but the definitions are applied for the player, and
		// it is the player that decides which definitions match.
		RevisedSynchedEntityData.Builder builder = new RevisedSynchedEntityData.Builder(new Entity() {});
		Player player = new Player() {};
		EntityModifierImpl.all.forEach(emi -> emi.sync.forEach(sync -> sync.applyTo(player, builder)));
		RevisedSynchedEntityData data = builder.build();
		assertEquals(10, data.get(MANA));
		// A player is not a DataEntity, so TITLE was never defined for it and reading it throws.
		assertThrows(IllegalArgumentException.class, () -> data.get(TITLE));
		assertEquals("none", new DataEntity().getRevisedEntityData().get(TITLE));
	}

	@Test
	void packDirtyGivesTheChangedValuesOnceAndNonDefaultValuesStay() {
		RevisedSynchedEntityData data = new DataEntity().getRevisedEntityData();
		// This is null rather than an empty list while every value is still at its default.
		assertNull(data.getNonDefaultValues());
		// Setting MANA to its default of 10 marks nothing dirty, so the pack below is null.
		data.set(MANA, 10);
		assertNull(data.packDirty());
		data.set(TITLE, "mage");
		assertEquals(List.of(new SynchedEntityData.DataValue<>(1, EntityDataSerializers.STRING, "mage")), data.packDirty());
		// Packing clears the dirty marks, so the same change is not packed twice.
		assertNull(data.packDirty());
		data.set(MANA, 3);
		// The non-default values hold MANA 3 and the already packed TITLE, ordered by id.
		assertEquals(List.of(new SynchedEntityData.DataValue<>(0, EntityDataSerializers.INT, 3), new SynchedEntityData.DataValue<>(1, EntityDataSerializers.STRING, "mage")), data.getNonDefaultValues());
	}

	@Test
	void thePacketAssignsItsValuesToTheClientEntityWithThatId() {
		Minecraft mc = PacketTest.singleplayer();
		mc.level = new ClientLevel();
		DataEntity onClient = new DataEntity();
		DataEntity elsewhere = new DataEntity();
		// The other entity is added first, so a lookup that ignored the id would reach the wrong
		// entity.
		mc.level.addEntity(elsewhere);
		mc.level.addEntity(onClient);
		List<SynchedEntityData.DataValue<?>> values = List.of(SynchedEntityData.DataValue.create(MANA, 42), SynchedEntityData.DataValue.create(TITLE, "knight"));
		new ClientboundRevisedEntityDataPacket(onClient.getId(), values).send(mc.getSingleplayerServer().getPlayerList().getPlayer(mc.player.getUUID()));
		assertEquals(42, onClient.data.get(MANA));
		assertEquals("knight", onClient.data.get(TITLE));
		assertEquals(10, elsewhere.data.get(MANA));
	}

	@Test
	void aNewViewerGetsTheChangedValuesInItsPairingPacketsAfterTheSpawn() throws Exception {
		Minecraft mc = PacketTest.singleplayer();
		mc.level = new ClientLevel();
		DataEntity onClient = new DataEntity();
		// The server copy reports the client copy's id, so the pairing data targets the entity on
		// the client.
		DataEntity onServer = new DataEntity() {
			@Override
			public int getId() {
				return onClient.getId();
			}
		};
		onServer.data.set(MANA, 7);
		ServerEntityMixin serverEntity = new ServerEntityMixin() {};
		// Reflection with forced access lets the test set the tracked entity and call the pairing
		// handler directly.
		Field entity = ServerEntityMixin.class.getDeclaredField("entity");
		entity.setAccessible(true);
		entity.set(serverEntity, onServer);
		Method pairing = ServerEntityMixin.class.getDeclaredMethod("survive$onSendPairingData", ServerPlayer.class, Consumer.class, CallbackInfo.class);
		pairing.setAccessible(true);
		List<Packet<? super ClientGamePacketListener>> pairingPackets = new ArrayList<>();
		Consumer<Packet<? super ClientGamePacketListener>> consumer = pairingPackets::add;
		// The callback info is null, so the handler has to finish without using it.
		pairing.invoke(serverEntity, mc.getSingleplayerServer().getPlayerList().getPlayer(mc.player.getUUID()), consumer, null);

		// The host sends the pairing packets in one bundle, after the entity's spawn.
		mc.level.addEntity(onClient);
		// Only the first collected packet is delivered, so the revised values must travel in its
		// custom payload.
		NetworkRegistry.deliverToClient(((ClientboundCustomPayloadPacket) pairingPackets.get(0)).payload(), mc.player);
		assertEquals(7, onClient.data.get(MANA));
	}
}
