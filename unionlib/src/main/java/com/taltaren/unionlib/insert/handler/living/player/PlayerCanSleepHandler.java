/*
 * Lets instances replace the bed sleeping problem for a player at a position. Each instance sees
 * both the vanilla problem and a shared setter that starts at the current problem.
 */
package com.taltaren.unionlib.insert.handler.living.player;

import com.taltaren.unionlib.api.insert.InsertSetter;
import com.taltaren.unionlib.insert.InsertHandler;
import com.taltaren.unionlib.insert.InsertSetterImpl;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class PlayerCanSleepHandler extends InsertHandler<PlayerCanSleepHandler.Insert> {
	public void insert(Player player, BlockPos pos, Player.BedSleepingProblem currentProblem, Player.BedSleepingProblem vanillaProblem, Consumer<Player.BedSleepingProblem> problemC) {
		// Seeded with currentProblem rather than vanillaProblem, so instances start from any
		// earlier override while still being able to compare against vanilla.
		InsertSetter<Player.BedSleepingProblem> problemmu = new InsertSetterImpl<>(currentProblem);
		this.loopThrough(instance -> {
			instance.apply(new Insert(player, pos, vanillaProblem, problemmu));
		});
		// The consumer fires only when some instance set a value. If none did, the caller keeps
		// currentProblem.
		if (problemmu.wasChanged())
			problemC.accept(problemmu.get());
	}
	
	public static record Insert(Player player, BlockPos pos, Player.BedSleepingProblem vanillaProblem, InsertSetter<Player.BedSleepingProblem> problem) implements InsertHandler.Insert{}
}
