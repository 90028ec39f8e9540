package com.taltaren.unionlib.insert;

import net.minecraft.world.entity.LivingEntity;

/**
 * Inserts code into the LivingEntity's tick method
 */
@SuppressWarnings("unused")
public class LivingTickHandler extends InsertHandler<LivingTickHandler.LivingTickInsert> {

    public void insert(LivingEntity entity) {
        // Each insert visited by loopThrough gets this same entity.
        loopThrough(i -> i.apply(entity));
    }

    /**
     * Implement this to run code during a living entity's tick.
     */
    public interface LivingTickInsert extends Insert {
        void apply(LivingEntity entity);
    }
}
