/*
 * Contract for changing entity types. Attributes are handed over as suppliers of holders rather
 * than holders, either bare or paired with double values. Synched data is defined for an entity
 * class with a key and a value.
 */
package com.taltaren.unionlib.api.collectors;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;

public interface EntityModifier {
	public void addAttributeToEntity(EntityType<? extends LivingEntity> entity, List<Supplier<Holder<Attribute>>> attributes);
	public void addAttributeToEntity(EntityType<? extends LivingEntity> entity, Supplier<Holder<Attribute>>... attributes);
	public void addAttributeToEntityWithValues(EntityType<? extends LivingEntity> type, List<Pair<Supplier<Holder<Attribute>>, Double>> attributes);
	public void addAttributeToEntityWithValues(EntityType<? extends LivingEntity> type, Supplier<Holder<Attribute>> attribute, double value);
	/**
	 * The shared type parameter T ties the value to the accessor, so a value of the wrong type
	 * fails to compile.
	 */
	public <T> void defineRevisedSynchedData(Class<? extends Entity> entityClass,EntityDataAccessor<T> key, T value);
}
