/*
 * Offers a profession's trade map and an experimental flag to each instance that loopThrough
 * reaches, packed into an Insert record.
 */
package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.insert.InsertHandler;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;

public class VillagerTradesHandler extends InsertHandler<VillagerTradesHandler.Insert> {
	
	public void insert(VillagerProfession profession, Int2ObjectMap<List<VillagerTrades.ItemListing>> trades, boolean experimental) {
		// A new record is built for each call of the lambda, but every record holds the same
		// trades map, so entries an instance adds stay in the caller's map after insert returns.
		loopThrough(instance -> instance.apply(new Insert(profession, trades, experimental)));
	}
	
	public static record Insert(VillagerProfession profession, Int2ObjectMap<List<VillagerTrades.ItemListing>> trades, boolean experimental) implements InsertHandler.Insert {}

}
