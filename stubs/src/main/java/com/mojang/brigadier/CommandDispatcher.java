// Stand-in for Mojang's CommandDispatcher: only the members the library calls.
package com.mojang.brigadier;

public class CommandDispatcher<S> {
}
