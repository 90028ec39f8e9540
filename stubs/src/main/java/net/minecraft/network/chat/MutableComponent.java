// Stand-in for Minecraft's MutableComponent: only the members the library calls.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
	private final String text;
	/**
	 * -1 means no color here; Minecraft keeps color in a style, null when unset.
	 */
	private int color = -1;

	MutableComponent(String text) {
		this.text = text;
	}

	public MutableComponent withColor(int color) {
		this.color = color;
		return this;
	}

	public int getColor() {
		return color;
	}

	@Override
	public String getString() {
		return text;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof MutableComponent c && c.text.equals(text) && c.color == color;
	}

	@Override
	public int hashCode() {
		return text.hashCode();
	}

	@Override
	public String toString() {
		return text;
	}
}
