package com.taltaren.unionlib.supporter;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.player.Player;

/**
 * The players' cosmetic selections, as the last poll found them.
 */
public class CosmeticHandler {
	private static final Map<UUID, CosmeticSelection> hats = new ConcurrentHashMap<>();

	public static CosmeticSelection getHat(UUID player) {
		return hats.get(player);
	}

	/**
	 * Whether the player has picked a cosmetic that the catalogue holds.
	 */
	public static boolean doesPlayerNeedCosmetic(Player player) {
		CosmeticSelection hat = hats.get(player.getUUID());
		return hat != null && Cosmetics.get(hat.id()) != null;
	}

	static void update(Map<UUID, CosmeticSelection> polled) {
		hats.putAll(polled);
	}
}
