// Stand-in for Minecraft's Item: only the members the library calls.
package net.minecraft.world.item;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.tags.TagKey;

public class Item {
	final Set<TagKey<Item>> tags = new LinkedHashSet<>();

	/** The tag loader binds the item's tags. */
	public void bindTags(Collection<TagKey<Item>> tags) {
		this.tags.clear();
		this.tags.addAll(tags);
	}

	public interface TooltipContext {
	}
}
