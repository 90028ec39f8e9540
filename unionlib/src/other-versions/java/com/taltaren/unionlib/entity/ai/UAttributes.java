/*
 * Declares three ranged entity attributes as static constants, each tagged with a RegistryObject
 * id, under a class-level RegistryHolder annotation naming the unionlib namespace and the
 * Attribute registry.
 */
package com.taltaren.unionlib.entity.ai;

import com.taltaren.unionlib.core.registries.RegistryHolder;
import com.taltaren.unionlib.core.registries.RegistryObject;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

@RegistryHolder(namespace = "unionlib", registry = Attribute.class)
public class UAttributes {
	/**
	 * Defaults to 1.0, bounded from -1024 to 1024.
	 */
	@RegistryObject("generic.dig_speed")
	public static final Attribute DIG_SPEED = (new RangedAttribute("attribute.name.generic.dig_speed", 1.0D, -1024.0D, 1024.0D)).m_22084_(true);
	/**
	 * Defaults to 0, bounded from 0 to 1.
	 */
	@RegistryObject("generic.critical_rate")
	public static final Attribute CRITICAL_RATE = (new RangedAttribute("attribute.name.generic.critical_rate",  0.0D, 0.0D, 1.0D)).m_22084_(true);
	/**
	 * Defaults to 1.5, bounded from 0 to 2048.
	 */
	@RegistryObject("generic.critical_damage")
	public static final Attribute CRITICAL_DAMAGE = (new RangedAttribute("attribute.name.generic.critical_damage",  1.5D, 0.0D, 2048.0D)).m_22084_(true);
}
