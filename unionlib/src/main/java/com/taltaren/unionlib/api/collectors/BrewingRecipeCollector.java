/*
 * Contract for adding brewing mixes. The four addMix overloads take each input and result potion
 * either as a Holder or as a library Housing, and builder exposes the PotionBrewing.Builder
 * directly.
 */
package com.taltaren.unionlib.api.collectors;

import com.taltaren.unionlib.core.registries.Housing;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionBrewing;

public interface BrewingRecipeCollector {
	public void addMix(Holder<Potion> input, Item reagent, Holder<Potion> result);
	public void addMix(Housing<Potion> input, Item reagent, Holder<Potion> result);
	public void addMix(Holder<Potion> input, Item reagent, Housing<Potion> result);
	public void addMix(Housing<Potion> input, Item reagent, Housing<Potion> result);
	public PotionBrewing.Builder builder();
}
