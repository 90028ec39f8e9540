/*
 * Passes a living entity and its rendering context to instances, with no cancel and no result.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_583;
import net.minecraft.class_922;

public class LivingRenderHandler extends InsertHandler<LivingRenderHandler.Ins<?, ?>> {
	
	public <T extends class_1309, M extends class_583<T>> void insert(class_1309 entity, class_922<T, M> renderer, float entityYaw, float partialTick, class_4587 poseStack, class_4597 multiBufferSource, int packedLight) {
		// Each instance is cast to Ins<T, M> because the class stores Ins<?, ?>; the cast lets
		// this call's renderer types match apply.
		loopThrough(instance -> {
			((Ins<T, M>) instance).apply(entity, renderer, entityYaw, partialTick, poseStack, multiBufferSource, packedLight);
		});
	}
	
	public interface Ins<T extends class_1309, M extends class_583<T>> extends Insert {
		void apply(class_1309 entity, class_922<T, M> renderer, float entityYaw, float partialTick, class_4587 poseStack, class_4597 multiBufferSource, int packedLight);
	}

}
