/*
 * Runs item-use hooks with the player, level, held stack and hand. One result canceller, seeded
 * with the initial result and the cancel runnable, is shared by all instances. After the loop it
 * passes its outcome to doCancel through applyOnCancel.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.api.insert.InsertResultCanceller;
import com.taltaren.unionlib.insert.InsertHandler;
import com.taltaren.unionlib.insert.InsertResultCancellerImpl;

import java.util.function.Consumer;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class InteractWithItemHandler extends InsertHandler<InteractWithItemHandler.Insert> {
	public void insert(Player player, Level level, ItemStack heldStack, InteractionHand hand, InteractionResult initialCancelResult, Consumer<InteractionResult> doCancel, Runnable cancel) {
		InsertResultCancellerImpl<InteractionResult> canceller = new InsertResultCancellerImpl<>(initialCancelResult, cancel);
		this.loopThrough(instance -> {
			// Runs ahead of each wasCancelled check with a test matching only
			// InteractionResult.PASS, the same ordering as the block handler.
			canceller.invalidateCancel(r -> r == InteractionResult.PASS);
			if (!canceller.wasCancelled())
				instance.apply(new Insert(player, level, heldStack, hand, canceller));
		});
		canceller.applyOnCancel(doCancel);
	}
	public record Insert(Player player, Level level, ItemStack heldStack, InteractionHand hand, InsertResultCanceller<InteractionResult> cancel) implements InsertHandler.Insert {}
}
