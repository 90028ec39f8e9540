// Stand-in for Minecraft's LocalPlayer: only the members the library calls.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
}
