/*
 * Holds one static handler per server lifecycle stage, with separate instances sharing one type,
 * plus a handler for villager trades.
 */
package com.taltaren.unionlib.insert;

import com.taltaren.unionlib.insert.handler.VillagerTradesHandler;
import com.taltaren.unionlib.insert.handler.server.ServerInsertHandler;

public class ServerInserts {

	public static final ServerInsertHandler SERVER_STARTING = new ServerInsertHandler();
	public static final ServerInsertHandler SERVER_STARTED = new ServerInsertHandler();
	public static final ServerInsertHandler SERVER_STOPPING = new ServerInsertHandler();
	public static final ServerInsertHandler SERVER_STOPPED = new ServerInsertHandler();
	public static final VillagerTradesHandler VILLAGER_TRADES = new VillagerTradesHandler();
	
}
