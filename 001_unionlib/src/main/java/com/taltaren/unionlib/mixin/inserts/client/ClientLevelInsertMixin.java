package com.taltaren.unionlib.mixin.inserts.client;

import com.taltaren.unionlib.insert.Inserts;

import java.util.function.Supplier;

import net.minecraft.class_1937;
import net.minecraft.class_2874;
import net.minecraft.class_3695;
import net.minecraft.class_5321;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_6880;
import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_638.class)
public class ClientLevelInsertMixin {

	/**
	 * Runs at TAIL so LEVEL_LOAD listeners get a fully built instance. The parameter list must
	 * match the target constructor, or the injection does not apply.
	 */
	@Inject(method = "<init>", at = @At(value = "TAIL"))
	public void iinit(class_634 pConnection, class_638.class_5271 pClientLevelData, class_5321<class_1937> pDimension, class_6880<class_2874> pDimensionType, int pViewDistance, int pServerSimulationDistance, Supplier<class_3695> pProfiler, class_761 pLevelRenderer, boolean pIsDebug, long pBiomeZoomSeed, CallbackInfo ci) {
		// The cast goes through Object because the mixin class is not a subtype of the target at
		// compile time.
		Inserts.LEVEL_LOAD.insert((class_638)(Object)this);
	}

}
