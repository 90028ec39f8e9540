/*
 * Records the attributes a mod adds to living entity types and the synced data it defines on
 * entities of a class. Each instance joins the static all list when built. When
 * EntityAttributeModificationEvent fires, the static subscriber walks every instance's entries in
 * insertion order, so only entries recorded before then are applied. Sync entries are kept for
 * code that builds revised synced data to apply.
 */
package com.taltaren.unionlib.world.entity;

import com.mojang.datafixers.util.Pair;
import com.taltaren.unionlib.api.collectors.EntityModifier;
import com.taltaren.unionlib.network.syncher.RevisedSynchedEntityData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;

/**
 * A mod's entity modifier: the attributes it adds to entity types, which the host takes when it
 * builds the types' attributes, and the revised synced data it defines on entities of a class.
 */
@EventBusSubscriber(modid = "unionlib")
public class EntityModifierImpl implements EntityModifier {
	/**
	 * Every mod's modifier, in the order the mods registered.
	 */
	public static final List<EntityModifierImpl> all = new ArrayList<>();
	public final List<Sync<?>> sync = new ArrayList<>();
	private final List<Added> attributes = new ArrayList<>();

	/**
	 * Registration is a side effect of construction, so every instance ever made is visited by the
	 * event handler.
	 */
	public EntityModifierImpl() {
		all.add(this);
	}

	@SubscribeEvent
	public static void onAttributeModification(EntityAttributeModificationEvent event) {
		for (EntityModifierImpl modifier : all) {
			for (Added added : modifier.attributes) {
				// A null value means no base value was given, so the two-argument add is used. The
				// supplier is resolved only here, at event time, not when the entry was recorded.
				if (added.value == null) event.add(added.type, added.attribute.get());
				else event.add(added.type, added.attribute.get(), added.value);
			}
		}
	}

	@Override
	public void addAttributeToEntity(EntityType<? extends LivingEntity> entity, List<Supplier<Holder<Attribute>>> attributes) {
		// Each supplier becomes its own entry with a null value and is stored unresolved.
		attributes.forEach(attribute -> this.attributes.add(new Added(entity, attribute, null)));
	}

	@SafeVarargs
	@Override
	public final void addAttributeToEntity(EntityType<? extends LivingEntity> entity, Supplier<Holder<Attribute>>... attributes) {
		this.addAttributeToEntity(entity, Arrays.asList(attributes));
	}

	@Override
	public void addAttributeToEntityWithValues(EntityType<? extends LivingEntity> type, List<Pair<Supplier<Holder<Attribute>>, Double>> attributes) {
		// The pair's Double is stored as given, so a null second value makes the entry behave like
		// one with no value.
		attributes.forEach(pair -> this.attributes.add(new Added(type, pair.getFirst(), pair.getSecond())));
	}

	@Override
	public void addAttributeToEntityWithValues(EntityType<? extends LivingEntity> type, Supplier<Holder<Attribute>> attribute, double value) {
		// The primitive is boxed and never null, so this entry always uses the three-argument add.
		this.attributes.add(new Added(type, attribute, value));
	}

	@Override
	public <T> void defineRevisedSynchedData(Class<? extends Entity> entityClass, EntityDataAccessor<T> key, T value) {
		this.sync.add(new Sync<>(entityClass, key, value));
	}

	private record Added(EntityType<? extends LivingEntity> type, Supplier<Holder<Attribute>> attribute, Double value) {}

	/**
	 * Defines its accessor on entities of its class.
	 */
	public record Sync<T>(Class<? extends Entity> entityClass, EntityDataAccessor<T> key, T value) {
		public void applyTo(Entity entity, RevisedSynchedEntityData.Builder builder) {
			// Only instances of entityClass or its subtypes get the definition; for other entities
			// the builder is left untouched.
			if (this.entityClass.isInstance(entity)) builder.define(this.key, this.value);
		}
	}
}
