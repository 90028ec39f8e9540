// Stand-in for Minecraft's CharacterEvent: only the members the library calls.
package net.minecraft.client.input;

public record CharacterEvent(int codepoint) {
}
