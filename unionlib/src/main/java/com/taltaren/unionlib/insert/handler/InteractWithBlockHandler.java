/*
 * Runs block-interaction hooks that may cancel with an InteractionResult. One result canceller,
 * built from the initial result and the cancel runnable, is shared by every instance. After the
 * loop it hands its outcome to doCancel through applyOnCancel.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.api.insert.InsertResultCanceller;
import com.taltaren.unionlib.insert.InsertHandler;
import com.taltaren.unionlib.insert.InsertResultCancellerImpl;

import java.util.function.Consumer;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class InteractWithBlockHandler extends InsertHandler<InteractWithBlockHandler.Insert> {
	public void insert(Player player, Level level, InteractionHand hand, BlockHitResult hitResult, InteractionResult initialCancelResult, Consumer<InteractionResult> doCancel, Runnable cancel) {
		InsertResultCancellerImpl<InteractionResult> canceller = new InsertResultCancellerImpl<>(initialCancelResult, cancel);
		this.loopThrough(instance -> {
			// Before each instance, invalidateCancel receives a test that is true only for
			// InteractionResult.PASS. This happens ahead of the wasCancelled check, so swapping
			// the two steps changes which later instances are skipped.
			canceller.invalidateCancel(r -> r == InteractionResult.PASS);
			if (!canceller.wasCancelled())
				instance.apply(new Insert(player, level, hand, hitResult, canceller));
		});
		canceller.applyOnCancel(doCancel);
	}
	public record Insert(Player player, Level level, InteractionHand hand, BlockHitResult hitResult, InsertResultCanceller<InteractionResult> cancel) implements InsertHandler.Insert {}
}
