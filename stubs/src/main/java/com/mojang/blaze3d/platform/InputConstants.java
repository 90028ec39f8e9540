// Stand-in for Mojang's InputConstants: only the members the library calls.
package com.mojang.blaze3d.platform;

public class InputConstants {
	public static final int KEY_U = 85;

	public enum Type {
		KEYSYM, SCANCODE, MOUSE;

		public Key getOrCreate(int value) {
			return new Key(this, value);
		}
	}

	public record Key(Type type, int value) {
	}
}
