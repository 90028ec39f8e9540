package com.taltaren.unionlib.network.syncher;

/**
 * An entity with the library's second synced data store.
 */
public interface IRevisedDataEntity {
	RevisedSynchedEntityData getRevisedEntityData();
}
