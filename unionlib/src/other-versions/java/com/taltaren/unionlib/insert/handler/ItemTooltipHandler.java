/*
 * Passes an item stack, an optional player and the tooltip flags to instances, together with the
 * tooltip list.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.insert.InsertHandler;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ItemTooltipHandler extends InsertHandler<ItemTooltipHandler.ItemTooltipInsert> {
	
	public void insert(@NotNull class_1799 itemStack, @Nullable class_1657 player, List<class_2561> list, class_1836 flags) {
		this.loopThrough(instance -> {
			// The caller's list object itself is passed, so any lines an instance adds are in it
			// after insert returns; player may be null here.
			instance.apply(itemStack, player, list, flags);
		});
	}
	
	public interface ItemTooltipInsert extends Insert {
		void apply(class_1799 itemStack, class_1657 player, List<class_2561> list, class_1836 flags);
	}

}
