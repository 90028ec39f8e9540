/*
 * Gathers one shared instance of each insert handler into named constants, one for each server
 * stage and one for villager trades, so all code that reads a field gets the same handler object.
 */
package com.taltaren.unionlib.insert;

import com.taltaren.unionlib.insert.handler.VillagerTradesHandler;
import com.taltaren.unionlib.insert.handler.server.ServerInsertHandler;
import com.taltaren.unionlib.insert.handler.server.ServerLevelInsertHandler;

/**
 * Each field is created once when this class initializes and can never be reassigned, since all
 * are static final.
 */
public class ServerInserts {

    // SERVER
    public static final ServerInsertHandler SERVER_STARTING = new ServerInsertHandler();
    public static final ServerInsertHandler SERVER_STARTED = new ServerInsertHandler();
    public static final ServerInsertHandler SERVER_TICK_BEGIN = new ServerInsertHandler();
    public static final ServerInsertHandler SERVER_TICK_FINISH = new ServerInsertHandler();
    /**
     * The two level-tick fields use ServerLevelInsertHandler, a separate type from the other
     * server-stage fields.
     */
    public static final ServerLevelInsertHandler SERVER_LEVEL_TICK_BEGIN = new ServerLevelInsertHandler();
    public static final ServerLevelInsertHandler SERVER_LEVEL_TICK_FINISH = new ServerLevelInsertHandler();
    public static final ServerInsertHandler SERVER_STOPPING = new ServerInsertHandler();
    public static final ServerInsertHandler SERVER_STOPPED = new ServerInsertHandler();

    // Entity
    public static final VillagerTradesHandler VILLAGER_TRADES = new VillagerTradesHandler();
}
