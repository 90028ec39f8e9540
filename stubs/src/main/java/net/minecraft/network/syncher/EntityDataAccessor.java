// Stand-in for Minecraft's EntityDataAccessor: only the members the library calls.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
