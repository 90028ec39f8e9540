/*
 * Exposes what command registration needs: the dispatcher to register on, the command selection
 * and the build context.
 */
package com.taltaren.unionlib.api.collectors;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

public interface CommandCollector {
	CommandDispatcher<CommandSourceStack> dispatcher();
	Commands.CommandSelection selection();
	CommandBuildContext context();
}
