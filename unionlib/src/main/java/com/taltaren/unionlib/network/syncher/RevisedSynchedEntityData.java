/*
 * Keeps a second set of synced entity values, keyed by accessor id, whose ids are fixed by the
 * builder. On the server, set flags changed items, packDirty collects and clears those flags, and
 * getNonDefaultValues gives every value that differs from its default. On the client, assignValues
 * writes received values without marking anything dirty.
 */
package com.taltaren.unionlib.network.syncher;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;

/**
 * Synced entity data kept beside the game's own, for the accessors mods define through their
 * entity modifier. The server packs the changed values; the client assigns what it receives.
 */
public class RevisedSynchedEntityData {
	/**
	 * Comes from the builder's LinkedHashMap, so packed values follow the order of the define
	 * calls.
	 */
	private final Map<Integer, DataItem<?>> items;
	/**
	 * A store-wide flag lets packDirty return at once without scanning items when nothing changed.
	 */
	private boolean dirty = false;

	private RevisedSynchedEntityData(Map<Integer, DataItem<?>> items) {
		this.items = items;
	}

	/**
	 * The unchecked cast relies on define storing a DataItem<T> under the accessor's id.
	 */
	@SuppressWarnings("unchecked")
	private <T> DataItem<T> item(EntityDataAccessor<T> accessor) {
		DataItem<T> item = (DataItem<T>) this.items.get(accessor.id());
		// Thrown for an accessor whose id was never defined on this entity.
		if (item == null) throw new IllegalArgumentException("Data " + accessor.id() + " is not defined for this entity");
		return item;
	}

	public <T> T get(EntityDataAccessor<T> accessor) {
		return this.item(accessor).value;
	}

	public <T> void set(EntityDataAccessor<T> accessor, T value) {
		DataItem<T> item = this.item(accessor);
		// Setting an equal value, including null over null, changes nothing and queues no resend.
		if (!Objects.equals(item.value, value)) {
			item.value = value;
			item.dirty = true;
			this.dirty = true;
		}
	}

	/**
	 * The values changed since the last call, or null when none changed.
	 */
	public List<SynchedEntityData.DataValue<?>> packDirty() {
		// Returns null rather than an empty list, so callers must check for null.
		if (!this.dirty) return null;
		// Each change is packed once. For example, after set(A), the first packDirty returns [A]
		// and a second returns null.
		this.dirty = false;
		List<SynchedEntityData.DataValue<?>> values = new ArrayList<>();
		for (DataItem<?> item : this.items.values()) {
			if (item.dirty) {
				item.dirty = false;
				values.add(item.value());
			}
		}
		return values;
	}

	/**
	 * The values that differ from their defaults, or null when none does.
	 */
	public List<SynchedEntityData.DataValue<?>> getNonDefaultValues() {
		// Compares against the value given to define, so an item set back to its default is left
		// out.
		List<SynchedEntityData.DataValue<?>> values = new ArrayList<>();
		for (DataItem<?> item : this.items.values()) {
			if (!Objects.equals(item.value, item.initialValue)) values.add(item.value());
		}
		return values.isEmpty() ? null : values;
	}

	/**
	 * On the client: takes the values the server sent.
	 */
	public void assignValues(List<SynchedEntityData.DataValue<?>> values) {
		for (SynchedEntityData.DataValue<?> value : values) {
			DataItem<?> item = this.items.get(value.id());
			// Ids this entity does not define are skipped. Assigned values are not marked dirty,
			// so the client never packs them back.
			if (item != null) item.assign(value);
		}
	}

	private static class DataItem<T> {
		final EntityDataAccessor<T> accessor;
		final T initialValue;
		T value;
		boolean dirty = false;

		DataItem(EntityDataAccessor<T> accessor, T value) {
			this.accessor = accessor;
			this.initialValue = value;
			this.value = value;
		}

		SynchedEntityData.DataValue<T> value() {
			return SynchedEntityData.DataValue.create(this.accessor, this.value);
		}

		@SuppressWarnings("unchecked")
		void assign(SynchedEntityData.DataValue<?> received) {
			// Serializers are compared by identity, and a mismatch throws instead of storing a
			// value of the wrong type.
			if (received.serializer() != this.accessor.serializer()) throw new IllegalStateException("Data " + received.id() + " has the wrong serializer");
			this.value = (T) received.value();
		}
	}

	public static class Builder {
		private final Entity entity;
		private final Map<Integer, DataItem<?>> items = new LinkedHashMap<>();

		public Builder(Entity entity) {
			this.entity = entity;
		}

		public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
			// Rejects a repeated id and names the entity class in the message.
			if (this.items.containsKey(accessor.id())) throw new IllegalArgumentException("Duplicate id " + accessor.id() + " for " + this.entity.getClass().getSimpleName());
			this.items.put(accessor.id(), new DataItem<>(accessor, value));
			return this;
		}

		public RevisedSynchedEntityData build() {
			// The built store shares this map, so a define after build also adds to that store.
			return new RevisedSynchedEntityData(this.items);
		}
	}
}
