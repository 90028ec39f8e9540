// Stand-in for Minecraft's SubmitNodeCollector: only the members the library calls.
package net.minecraft.client.renderer;

public interface SubmitNodeCollector {
}
