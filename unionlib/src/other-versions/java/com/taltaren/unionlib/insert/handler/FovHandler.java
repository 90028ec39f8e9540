/*
 * Lets instances adjust a player's new field-of-view modifier; the old modifier is passed as a
 * plain float that cannot be changed.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.api.insert.InsertSetter;
import com.taltaren.unionlib.insert.InsertHandler;
import com.taltaren.unionlib.insert.InsertSetterImpl;

import java.util.function.Consumer;

import net.minecraft.class_1657;

public class FovHandler extends InsertHandler<FovHandler.FovInsert> {
	
	public void insert(class_1657 player, float fovModifier, float newFovModifier, Consumer<Float> fov) {
		InsertSetter<Float> newFovModifiermu = new InsertSetterImpl<>(newFovModifier);
		this.loopThrough(instance -> {
			instance.apply(player, fovModifier, newFovModifiermu);
		});
		// fov is called only when some instance changed the setter, so an unchanged value is never
		// reported; for example, 1.0 set to 1.1 passes 1.1.
		if (newFovModifiermu.wasChanged()) fov.accept(newFovModifiermu.get());
	}
	
	public interface FovInsert extends Insert {
		void apply(class_1657 player, float fovModifier, InsertSetter<Float> newFovModifier);
	}

}
