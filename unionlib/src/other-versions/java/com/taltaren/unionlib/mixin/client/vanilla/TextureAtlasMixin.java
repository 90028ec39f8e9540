/*
 * Hooks the prepareToStitch method of class_1059 just before it constructs a Stitcher. When the
 * instance's identifier equals class_1723.field_21668, it adds three accessory-slot sprite
 * identifiers to that method's local sprite set, so they are stitched with the rest.
 */
package com.taltaren.unionlib.mixin.client.vanilla;

import com.taltaren.unionlib.UnionLib;

import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.class_1044;
import net.minecraft.class_1059;
import net.minecraft.class_1061;
import net.minecraft.class_1723;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3695;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(class_1059.class)
public abstract class TextureAtlasMixin extends class_1044 implements class_1061 {

	/**
	 * Mixin binds this stub to the target's own method_24106, so the null body is never used; it
	 * supplies the atlas identifier checked below.
	 */
	@Shadow
	public class_2960 method_24106() {return null;}

	/**
	 * CAPTURE_FAILHARD stops loading if the target's locals at the Stitcher constructor call don't
	 * match the parameters after cir.
	 */
	@Inject(method = {"prepareToStitch"}, at = {@At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/texture/Stitcher;<init>(III)V")}, locals = LocalCapture.CAPTURE_FAILHARD)
	public void prepareToStitch_inject_1(class_3300 pResourceManager, Stream<class_2960> pSpriteNames,
			class_3695 pProfiler, int pMipLevel, CallbackInfoReturnable<class_1059.class_4007> cir, Set<class_2960> set) {
		// Add the empty accessory slot sprites to the block atlas only
		if (this.method_24106().equals(class_1723.field_21668)) {
			// Adding to a Set means an identifier already requested is not duplicated.
			set.add(UnionLib.Locations.EMPTY_ACCESSORY_SLOT_BACK);
			set.add(UnionLib.Locations.EMPTY_ACCESSORY_SLOT_RING);
			set.add(UnionLib.Locations.EMPTY_ACCESSORY_SLOT_NECKLACE);
			UnionLib.debug("Optifine Not Installed, Stitching Into Atlas Normally");
		}
	}
}
