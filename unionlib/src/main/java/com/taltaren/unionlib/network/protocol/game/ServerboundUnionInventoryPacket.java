/*
 * Lets a client ask the server to open the union inventory menu of the player named by a UUID. The
 * only payload is that UUID. The server resolves it among online players and opens a UnionMenu
 * over that player's union inventory.
 */
package com.taltaren.unionlib.network.protocol.game;

import com.taltaren.unionlib.entity.player.CustomInventoryGetter;
import com.taltaren.unionlib.world.inventory.UnionMenu;

import java.util.UUID;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;

/**
 * Asks the server to open the union inventory of the player it names.
 */
public class ServerboundUnionInventoryPacket extends ServerboundUnionPacket {
	private final UUID player;

	/**
	 * The UUID names the player whose menu opens, not necessarily the sender.
	 */
	public ServerboundUnionInventoryPacket(UUID player) {
		this.player = player;
	}

	/**
	 * Reads exactly the one UUID that write puts on the buffer.
	 */
	public ServerboundUnionInventoryPacket(RegistryFriendlyByteBuf buf) {
		this(buf.readUUID());
	}

	@Override
	public void write(RegistryFriendlyByteBuf buf) {
		buf.writeUUID(this.player);
	}

	@Override
	public void handle(ServerPlayer sender) {
		// The sender is used only to reach the server's player list; the menu opens for the player
		// the UUID names.
		ServerPlayer player = sender.getServer().getPlayerList().getPlayer(this.player);
		// An unknown or offline UUID does nothing.
		if (player != null) {
			// The cast throws ClassCastException if this ServerPlayer does not implement
			// CustomInventoryGetter.
			CustomInventoryGetter getter = (CustomInventoryGetter) player;
			player.openMenu(new SimpleMenuProvider((id, inventory, p) -> new UnionMenu(id, inventory, getter.getUnionInventory()), Component.translatable("container.unionlib.union_inventory")));
		}
	}
}
