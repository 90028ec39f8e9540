/*
 * Packs a living entity, its damage source and the amount into one Insert and applies it to each
 * instance loopThrough visits. The amount is a plain float, so no change flows back.
 */
package com.taltaren.unionlib.insert.handler.living;

import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class LivingAttackHandler extends InsertHandler<LivingAttackHandler.Insert> {
	public void insert(LivingEntity living, DamageSource source, float amount) {
		this.loopThrough(instance -> {
			instance.apply(new Insert(living, source, amount));
		});
	}
	
	public static record Insert(LivingEntity living, DamageSource source, float amount) implements InsertHandler.Insert{}
}
