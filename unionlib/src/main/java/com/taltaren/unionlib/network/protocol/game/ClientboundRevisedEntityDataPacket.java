/*
 * Carries one entity's revised data values to the client. On the wire it is a varint entity id,
 * then pairs of a one-byte data id and its value, closed by a 255 byte. On the client, handle
 * finds the entity in the current level and, if it has a revised data store, assigns the values to
 * it.
 */
package com.taltaren.unionlib.network.protocol.game;

import com.taltaren.unionlib.network.syncher.IRevisedDataEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;

/**
 * Carries an entity's revised data values to the client.
 */
public class ClientboundRevisedEntityDataPacket extends ClientboundUnionPacket {
	/**
	 * Ends the value list. Ids are written as single bytes, so every data id must be below 255: an
	 * id of 255 would stop the read early, and larger ids lose their high bits.
	 */
	private static final int END = 255;
	private final int entityId;
	private final List<SynchedEntityData.DataValue<?>> values;

	public ClientboundRevisedEntityDataPacket(int entityId, List<SynchedEntityData.DataValue<?>> values) {
		this.entityId = entityId;
		this.values = values;
	}

	public ClientboundRevisedEntityDataPacket(RegistryFriendlyByteBuf buf) {
		this.entityId = buf.readVarInt();
		this.values = new ArrayList<>();
		// The `& 0xFF` mask maps Java's signed byte to 0..255; without it the terminator would
		// read as -1 and never equal END.
		for (int id = buf.readByte() & 0xFF; id != END; id = buf.readByte() & 0xFF) {
			this.values.add(SynchedEntityData.DataValue.read(buf, id));
		}
	}

	@Override
	public void write(RegistryFriendlyByteBuf buf) {
		buf.writeVarInt(this.entityId);
		for (SynchedEntityData.DataValue<?> value : this.values) {
			buf.writeByte(value.id());
			value.write(buf);
		}
		// Written even when the list is empty, so an empty packet is the entity id followed by
		// 255.
		buf.writeByte(END);
	}

	@Override
	public void handle() {
		Entity entity = Minecraft.getInstance().level.getEntity(this.entityId);
		// If no entity has that id in the client's level, or the entity has no revised data, the
		// values are dropped without error.
		if (entity instanceof IRevisedDataEntity revised) revised.getRevisedEntityData().assignValues(this.values);
	}
}
