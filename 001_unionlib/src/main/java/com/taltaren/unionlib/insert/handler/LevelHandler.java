package com.taltaren.unionlib.insert.handler;

import com.taltaren.unionlib.insert.InsertHandler;

import net.minecraft.class_1936;

public class LevelHandler extends InsertHandler<LevelHandler.LevelInsert> {
	
	/**
	 * The argument is passed to every insert as its level.
	 */
	public void insert(class_1936 entity) {
		this.loopThrough(instance -> {
			instance.apply(entity);
		});
	}
	
	public interface LevelInsert extends Insert {
		void apply(class_1936 level);
	}

}
