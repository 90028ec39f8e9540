// Stand-in for Minecraft's CubeDeformation: only the members the library calls.
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float grow) {
}
