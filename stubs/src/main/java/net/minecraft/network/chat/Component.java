// Stand-in for Minecraft's Component: only the members the library calls.
package net.minecraft.network.chat;

public interface Component {
}
