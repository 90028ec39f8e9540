/*
 * Deprecated contract for giving living entity types attributes, either bare as a list or varargs,
 * or paired with double values. Unlike EntityModifier, it takes attribute holders directly rather
 * than suppliers.
 */
package com.taltaren.unionlib.api.collectors;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;

@Deprecated(since = "13.0")
public interface DefaultAttributeModifier {
	public void addToEntity(EntityType<? extends LivingEntity> entity, List<Holder<Attribute>> attributes);
	public void addToEntity(EntityType<? extends LivingEntity> entity, Holder<Attribute>... attributes);
	public void addToEntityWithValues(EntityType<? extends LivingEntity> entity, List<Pair<Holder<Attribute>, Double>> attributes);
	public void addToEntityWithValues(EntityType<? extends LivingEntity> entity, Holder<Attribute> attribute, double value);
}
