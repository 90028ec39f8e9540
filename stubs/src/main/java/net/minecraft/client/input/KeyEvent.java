// Stand-in for Minecraft's KeyEvent: only the members the library calls.
package net.minecraft.client.input;

public record KeyEvent(int key, int scancode, int modifiers) {
}
