/*
 * Holds one shared handler instance per game event as static final fields, created when the class
 * first initializes, so every caller that names an event reaches the same object. Several events
 * reuse one handler type but each gets its own instance, so callbacks for one event stay separate
 * from those of its twin. For example, LEVEL_LOAD and LEVEL_SAVE are distinct objects of the same
 * class. The class keeps no other state and has no methods.
 */
package com.taltaren.unionlib.insert;

import com.taltaren.unionlib.insert.handler.AnvilContentChangeHandler;
import com.taltaren.unionlib.insert.handler.EntityJoinLevelHandler;
import com.taltaren.unionlib.insert.handler.FinishSleepHandler;
import com.taltaren.unionlib.insert.handler.FovHandler;
import com.taltaren.unionlib.insert.handler.InteractWithBlockHandler;
import com.taltaren.unionlib.insert.handler.InteractWithEntityHandler;
import com.taltaren.unionlib.insert.handler.InteractWithItemHandler;
import com.taltaren.unionlib.insert.handler.ItemCraftedHandler;
import com.taltaren.unionlib.insert.handler.ItemTooltipHandler;
import com.taltaren.unionlib.insert.handler.ItemUseFinishHandler;
import com.taltaren.unionlib.insert.handler.LevelHandler;
import com.taltaren.unionlib.insert.handler.LevelWakeUpHandler;
import com.taltaren.unionlib.insert.handler.LootTableLoadHandler;
import com.taltaren.unionlib.insert.handler.MenuHandler;
import com.taltaren.unionlib.insert.handler.StructureAddedHandler;
import com.taltaren.unionlib.insert.handler.StructurePieceAddedHandler;
import com.taltaren.unionlib.insert.handler.XpPickupHandler;
import com.taltaren.unionlib.insert.handler.entity.EntityCancellableInsertHandler;
import com.taltaren.unionlib.insert.handler.entity.EntityInsertHandler;
import com.taltaren.unionlib.insert.handler.item.ItemAttributeModifierHandler;
import com.taltaren.unionlib.insert.handler.living.LivingAttackHandler;
import com.taltaren.unionlib.insert.handler.living.LivingDeathHandler;
import com.taltaren.unionlib.insert.handler.living.LivingFallHandler;
import com.taltaren.unionlib.insert.handler.living.LivingHealHandler;
import com.taltaren.unionlib.insert.handler.living.LivingInsertHandler;
import com.taltaren.unionlib.insert.handler.living.player.PlayerAttackHandler;
import com.taltaren.unionlib.insert.handler.living.player.PlayerCanSleepHandler;
import com.taltaren.unionlib.insert.handler.living.player.PlayerContinueSleepHandler;
import com.taltaren.unionlib.insert.handler.living.player.PlayerInsertHandler;
import com.taltaren.unionlib.insert.handler.living.player.PlayerRestoreHandler;

public class Inserts {

	public static final AnvilContentChangeHandler ANVIL_CONTENT_CHANGE = new AnvilContentChangeHandler();
	public static final EntityJoinLevelHandler ENTITY_JOIN_LEVEL = new EntityJoinLevelHandler();
	/**
	 * The tick-begin event uses the cancellable entity handler type, while the matching
	 * tick-finish event below uses the plain entity type, so the two are not interchangeable when
	 * passing them to code that expects one type.
	 */
	public static final EntityCancellableInsertHandler ENTITY_TICK_BEGIN = new EntityCancellableInsertHandler();
	public static final EntityInsertHandler ENTITY_TICK_FINISH = new EntityInsertHandler();
	public static final FovHandler FOV = new FovHandler();
	public static final FinishSleepHandler FINISH_SLEEP = new FinishSleepHandler();
	public static final InteractWithBlockHandler INTERACT_WITH_BLOCK = new InteractWithBlockHandler();
	public static final InteractWithEntityHandler INTERACT_WITH_ENTITY = new InteractWithEntityHandler();
	public static final InteractWithItemHandler INTERACT_WITH_ITEM = new InteractWithItemHandler();
	/**
	 * Deprecated, so any code that reads this field gets a compiler warning; the instance is still
	 * created with the others when the class initializes.
	 */
	@Deprecated
	public static final ItemTooltipHandler ITEM_TOOLTIP = new ItemTooltipHandler();
	public static final ItemAttributeModifierHandler ITEM_ATTRIBUTE_MODIFIER = new ItemAttributeModifierHandler();
	public static final ItemCraftedHandler ITEM_CRAFTED = new ItemCraftedHandler();
	public static final ItemUseFinishHandler ITEM_USE_FINISH = new ItemUseFinishHandler();
	/**
	 * Load and save share LevelHandler but are separate instances, so whatever is attached to one
	 * is not seen through the other.
	 */
	public static final LevelHandler LEVEL_LOAD = new LevelHandler();
	public static final LevelHandler LEVEL_SAVE = new LevelHandler();
	public static final LevelWakeUpHandler LEVEL_WAKE_UP = new LevelWakeUpHandler();
	public static final LootTableLoadHandler LOOT_TABLE_LOAD = new LootTableLoadHandler();
	public static final LivingAttackHandler LIVING_ATTACK = new LivingAttackHandler();
	public static final LivingDeathHandler LIVING_DEATH = new LivingDeathHandler();
	public static final LivingHealHandler LIVING_HEAL = new LivingHealHandler();
	public static final LivingFallHandler LIVING_FALL = new LivingFallHandler();
	/**
	 * Jump and tick are two separate LivingInsertHandler instances; keep them apart when adding or
	 * moving callbacks.
	 */
	public static final LivingInsertHandler LIVING_JUMP = new LivingInsertHandler();
	public static final LivingInsertHandler LIVING_TICK = new LivingInsertHandler();
	/**
	 * Login and logout events each get their own PlayerInsertHandler instance of the same type.
	 */
	public static final PlayerInsertHandler LOGGED_IN = new PlayerInsertHandler();
	public static final PlayerInsertHandler LOGGED_OUT = new PlayerInsertHandler();
	/**
	 * Close and open are distinct MenuHandler objects even though their type is the same.
	 */
	public static final MenuHandler MENU_CLOSE = new MenuHandler();
	public static final MenuHandler MENU_OPEN = new MenuHandler();
	public static final PlayerAttackHandler PLAYER_ATTACK = new PlayerAttackHandler();
	public static final PlayerRestoreHandler PLAYER_RESTORE = new PlayerRestoreHandler();
	public static final PlayerCanSleepHandler PLAYER_CAN_SLEEP = new PlayerCanSleepHandler();
	public static final PlayerContinueSleepHandler PLAYER_CONTINUE_SLEEP = new PlayerContinueSleepHandler();
	public static final StructureAddedHandler STRUCTURE_ADDED = new StructureAddedHandler();
	public static final StructurePieceAddedHandler STRUCTURE_PIECE_ADDED = new StructurePieceAddedHandler();
	public static final XpPickupHandler XP_PICKUP = new XpPickupHandler();
}
