/*
 * Applies a living entity and the damage source of its death to each instance loopThrough visits.
 * A new Insert record is built for each instance, and nothing is returned.
 */
package com.taltaren.unionlib.insert.handler.living;

import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class LivingDeathHandler extends InsertHandler<LivingDeathHandler.Insert> {
	public void insert(LivingEntity living, DamageSource source) {
		this.loopThrough(instance -> {
			instance.apply(new Insert(living, source));
		});
	}
	
	public static record Insert(LivingEntity living, DamageSource source) implements InsertHandler.Insert{}
}
