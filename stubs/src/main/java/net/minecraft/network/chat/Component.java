// Stand-in for Minecraft's Component: only the members the library calls.
package net.minecraft.network.chat;

public interface Component {
	/** The text; a translatable component shows its key, as there is no language here. */
	String getString();

	static MutableComponent translatable(String key) {
		return new MutableComponent(key);
	}

	static MutableComponent literal(String text) {
		return new MutableComponent(text);
	}

	static MutableComponent empty() {
		return new MutableComponent("");
	}
}
