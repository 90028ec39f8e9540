/*
 * Declares three entity attributes, each marked syncable and annotated for registration under the
 * unionlib namespace in the Attribute registry.
 */
package com.taltaren.unionlib.entity.ai;

import com.taltaren.unionlib.core.registries.RegistryHolder;
import com.taltaren.unionlib.core.registries.RegistryObject;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

@RegistryHolder(namespace = "unionlib", registry = Attribute.class)
public class UAttributes {
   /**
    * Defaults to 1.0 and is clamped to -1024..1024, so negative values are allowed.
    */
   @RegistryObject("generic.dig_speed")
   public static final Attribute DIG_SPEED = new RangedAttribute("attribute.name.generic.dig_speed", 1.0D, -1024.0D, 1024.0D).setSyncable(true);
   /**
    * Clamped to 0..1 with default 0.
    */
   @RegistryObject("generic.critical_rate")
   public static final Attribute CRITICAL_RATE = new RangedAttribute("attribute.name.generic.critical_rate", 0.0D, 0.0D, 1.0D).setSyncable(true);
   /**
    * Defaults to 1.5, range 0..2048.
    */
   @RegistryObject("generic.critical_damage")
   public static final Attribute CRITICAL_DAMAGE = new RangedAttribute("attribute.name.generic.critical_damage", 1.5D, 0.0D, 2048.0D).setSyncable(true);
}
