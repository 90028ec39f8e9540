/*
 * Checks that the union inventory key opens the UnionMenu on the integrated server only when all
 * conditions hold. A mod must be loaded on both sides, no screen may be open, and the
 * Accessory_Inventory module must be active. The key is clicked once, then the keybind hook runs
 * four times with one condition missing each time until the last. The server-side player's open
 * container shows whether the request arrived.
 */
package com.taltaren.unionlib.mixin.client;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.taltaren.unionlib.UnionLib;
import com.taltaren.unionlib.client.keybindings.KeyBindings;
import com.taltaren.unionlib.mod.ClientSegment;
import com.taltaren.unionlib.mod.MinecraftMod;
import com.taltaren.unionlib.mod.ModHandler;
import com.taltaren.unionlib.mod.ServerSegment;
import com.taltaren.unionlib.network.PacketTest;
import com.taltaren.unionlib.world.inventory.UnionMenu;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class UnionKeyTest {

	@Test
	void theKeySendsOnlyWithTheModuleOnBothSidesAndNoScreen() throws Exception {
		FMLEnvironment.dist = Dist.CLIENT;
		new UnionLib();
		// Builds a client joined to an integrated server. `onServer` is the server-side player
		// with the client player's UUID.
		Minecraft mc = PacketTest.singleplayer();
		ServerPlayer onServer = mc.getSingleplayerServer().getPlayerList().getPlayer(mc.player.getUUID());
		// A bare client object whose `player` and `screen` fields the test sets by hand before
		// each hook call.
		MinecraftMixin client = new MinecraftMixin("Client") {};
		client.player = mc.player;
		UnionLib.Modulo.Accessory_Inventory.activate();

		KeyBindings.OPEN_UNION_INVENTORY.click();
		client.handleKeybinds_inject(null);
		// No mod with LoadType.BOTH is registered yet, so nothing reaches the server.
		assertNull(onServer.containerMenu, "client-only load state");

		ModHandler.registerMod(new MinecraftMod("both", MinecraftMod.LoadType.BOTH, ClientSegment::new, ServerSegment::new));
		// The BOTH mod is now registered, but an open screen still blocks the request.
		client.screen = new Screen(Component.empty()) {};
		client.handleKeybinds_inject(null);
		assertNull(onServer.containerMenu, "screen open");

		client.screen = null;
		// The module is switched off by writing its private `active` field.
		Field active = UnionLib.Modulo.class.getDeclaredField("active");
		active.setAccessible(true);
		active.set(UnionLib.Modulo.Accessory_Inventory, false);
		client.handleKeybinds_inject(null);
		assertNull(onServer.containerMenu, "module off");

		UnionLib.Modulo.Accessory_Inventory.activate();
		// With every condition met, the server opens a UnionMenu for the player.
		client.handleKeybinds_inject(new CallbackInfo("handleKeybinds", false));
		assertInstanceOf(UnionMenu.class, onServer.containerMenu);
	}
}
