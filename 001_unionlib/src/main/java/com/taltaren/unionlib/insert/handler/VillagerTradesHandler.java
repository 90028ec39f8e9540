package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.insert.InsertHandler;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.minecraft.class_3852;
import net.minecraft.class_3853;

public class VillagerTradesHandler extends InsertHandler<VillagerTradesHandler.VillagerTradesInsert> {
	
	public void insert(class_3852 profession, Int2ObjectMap<List<class_3853.class_1652>> trades, boolean experimental) {
		// The trades map itself goes to every insert, so changes made by one insert are seen by
		// the next.
		loopThrough(instance -> instance.apply(profession, trades, experimental));
	}
	
	public interface VillagerTradesInsert extends Insert {
		void apply(class_3852 profession, Int2ObjectMap<List<class_3853.class_1652>> trades, boolean experimental);
	}

}
