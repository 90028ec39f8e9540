/*
 * Lets instances replace the player's field-of-view modifier, while each still sees the unchanged
 * starting value as originalFov.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.api.insert.InsertSetter;
import com.taltaren.unionlib.insert.InsertHandler;
import com.taltaren.unionlib.insert.InsertSetterImpl;

import java.util.function.Consumer;

import net.minecraft.world.entity.player.Player;

public class FovHandler extends InsertHandler<FovHandler.Insert> {
	public void insert(Player player, float fovModifier, float newFovModifier, Consumer<Float> fov) {
		InsertSetter<Float> newFovModifiermu = new InsertSetterImpl<>(newFovModifier);
		this.loopThrough(instance -> instance.apply(new Insert(player, fovModifier, newFovModifiermu)));
		// The consumer is called only if some instance changed the setter, and then with its final
		// value. A modifier no instance touched leaves the caller's value as it was.
		if (newFovModifiermu.wasChanged()) fov.accept(newFovModifiermu.get());
	}
	public record Insert(Player player, float originalFov, InsertSetter<Float> newFov) implements InsertHandler.Insert {}
}
