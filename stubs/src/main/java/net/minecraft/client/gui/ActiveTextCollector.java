// Stand-in for Minecraft's ActiveTextCollector: only the members the library calls.
package net.minecraft.client.gui;

public interface ActiveTextCollector {
}
