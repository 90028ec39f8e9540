// Stand-in for Minecraft's MouseButtonInfo: only the members the library calls.
package net.minecraft.client.input;

public record MouseButtonInfo(int button, int modifiers) {
}
