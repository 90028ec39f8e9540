// Stand-in for NeoForge's EntityAttributeModificationEvent: only the members the library calls.
// It keeps what it is given, by entity type.
package net.neoforged.neoforge.event.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class EntityAttributeModificationEvent {
	private final Map<EntityType<? extends LivingEntity>, Map<Holder<Attribute>, Double>> added = new HashMap<>();

	public void add(EntityType<? extends LivingEntity> type, Holder<Attribute> attribute, double value) {
		added.computeIfAbsent(type, t -> new LinkedHashMap<>()).put(attribute, value);
	}

	public void add(EntityType<? extends LivingEntity> type, Holder<Attribute> attribute) {
		add(type, attribute, Double.NaN);
	}

	/** What was added to the type; NaN stands for the attribute's default. */
	public Map<Holder<Attribute>, Double> getAdded(EntityType<? extends LivingEntity> type) {
		return added.getOrDefault(type, Map.of());
	}
}
