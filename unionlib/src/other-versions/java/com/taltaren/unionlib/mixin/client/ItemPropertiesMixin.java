/*
 * Replaces the 20.0F constant in a static lambda of class_5272 with a speed computed for the
 * entity passed to that lambda.
 */
package com.taltaren.unionlib.mixin.client;

import com.taltaren.unionlib.hook.NeedleHooks;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_5272;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(class_5272.class)
public class ItemPropertiesMixin {

	/**
	 * Both method names are listed so the handler matches under either name. After the constant,
	 * the handler receives the target's own arguments, and only entity is used.
	 */
	@ModifyConstant(method = {"lambda$static$7", "method_27890"}, constant = @Constant(floatValue = 20.0F))
    private static float call_inject6(float value, class_1799 stack, class_638 level, class_1309 entity, int seed) {
        return NeedleHooks.calculateSpeed(entity);
    }
}
