/*
 * Notifies instances that a player crafted a stack, passing the crafting stack, the craft matrix
 * and the result slot straight through; the handler keeps no state and returns nothing.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1734;
import net.minecraft.class_1799;

public class ItemCraftedHandler extends InsertHandler<ItemCraftedHandler.Insert> {
	
	public void insert(class_1657 player, class_1799 craftingStack, class_1263 craftMatrix, class_1734 resultSlot) {
		loopThrough(instance -> instance.apply(player, craftingStack, craftMatrix, resultSlot));
	}
	
	public interface Insert extends InsertHandler.Insert {
		void apply(class_1657 player, class_1799 craftingStack, class_1263 craftMatrix, class_1734 resultSlot);
	}

}
