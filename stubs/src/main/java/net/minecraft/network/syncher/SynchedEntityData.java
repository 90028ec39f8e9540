// Stand-in for Minecraft's SynchedEntityData: only the members the library calls.
package net.minecraft.network.syncher;

import net.minecraft.network.RegistryFriendlyByteBuf;

public class SynchedEntityData {
	public static class Builder {
	}

	public record DataValue<T>(int id, EntityDataSerializer<T> serializer, T value) {
		public static <T> DataValue<T> create(EntityDataAccessor<T> accessor, T value) {
			return new DataValue<>(accessor.id(), accessor.serializer(), value);
		}

		/**
		 * Unlike Minecraft, this writes no leading id byte and skips the unknown-serializer check.
		 */
		public void write(RegistryFriendlyByteBuf buf) {
			buf.writeVarInt(EntityDataSerializers.getSerializedId(serializer));
			serializer.codec().encode(buf, value);
		}

		public static DataValue<?> read(RegistryFriendlyByteBuf buf, int id) {
			return read(buf, id, EntityDataSerializers.getSerializer(buf.readVarInt()));
		}

		private static <T> DataValue<T> read(RegistryFriendlyByteBuf buf, int id, EntityDataSerializer<T> serializer) {
			return new DataValue<>(id, serializer, serializer.codec().decode(buf));
		}
	}
}
