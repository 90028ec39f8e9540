/*
 * Wraps a LivingEntity in an Insert record and passes it to each instance that the inherited
 * loopThrough visits.
 */
package com.taltaren.unionlib.insert.handler.living;

import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.world.entity.LivingEntity;

/**
 * Inserts code into the LivingEntity's tick method
 */
@SuppressWarnings("unused")
public class LivingInsertHandler extends InsertHandler<LivingInsertHandler.Insert> {

    public void insert(LivingEntity entity) {
        // A new Insert is built for every visited instance, so no two instances receive the same
        // record object.
        loopThrough(instance -> instance.apply(new Insert(entity)));
    }

    public static record Insert(LivingEntity entity) implements InsertHandler.Insert {}
}
