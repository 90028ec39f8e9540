/*
 * Lets instances replace the stack produced when a living entity finishes using an item, and tells
 * them how long the use lasted.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.api.insert.InsertSetter;
import com.taltaren.unionlib.insert.InsertHandler;
import com.taltaren.unionlib.insert.InsertSetterImpl;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class ItemUseFinishHandler extends InsertHandler<ItemUseFinishHandler.Insert>{
	public void insert(LivingEntity living, @NotNull ItemStack item, int duration, @NotNull ItemStack result, Consumer<ItemStack> resultC) {
		var resultMu = new InsertSetterImpl<>(result);
		this.loopThrough(instance -> instance.apply(new Insert(living, item, duration, resultMu)));
		// The consumer is given to applyOnChange only after all instances ran. Each instance sees
		// result as the previous ones left it. item and result are annotated not null.
		resultMu.applyOnChange(resultC);
	}
	public record Insert(LivingEntity living, ItemStack item, int duration, InsertSetter<ItemStack> result) implements InsertHandler.Insert {}
}
