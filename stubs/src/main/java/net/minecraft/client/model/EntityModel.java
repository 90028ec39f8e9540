// Stand-in for Minecraft's EntityModel: only the members the library calls.
package net.minecraft.client.model;

public abstract class EntityModel<S> {
}
