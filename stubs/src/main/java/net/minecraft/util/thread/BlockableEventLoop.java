// Stand-in for Minecraft's BlockableEventLoop: only the members the library calls.
package net.minecraft.util.thread;

public abstract class BlockableEventLoop<R extends Runnable> {
	protected BlockableEventLoop(String name) {
	}
}
