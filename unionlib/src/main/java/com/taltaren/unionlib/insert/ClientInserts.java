/*
 * Holds one shared static handler per client insertion point. Mods add inserts to these instances,
 * and the game hooks run them.
 */
package com.taltaren.unionlib.insert;

import com.taltaren.unionlib.insert.handler.EmptyHandler;
import com.taltaren.unionlib.insert.handler.ItemTooltipHandler;
import com.taltaren.unionlib.insert.handler.LivingRenderCancellableHandler;
import com.taltaren.unionlib.insert.handler.LivingRenderHandler;

/**
 * The client's insertion points, each its own handler instance.
 */
public class ClientInserts {

	/**
	 * MinecraftMixin runs this at the head of every client tick.
	 */
	public static final EmptyHandler CLIENT_TICK_BEGIN = new EmptyHandler();
	public static final ItemTooltipHandler ITEM_TOOLTIP = new ItemTooltipHandler();
	public static final LivingRenderCancellableHandler LIVING_RENDER_BEGIN = new LivingRenderCancellableHandler();
	public static final LivingRenderHandler LIVING_RENDER_FINISH = new LivingRenderHandler();
}
