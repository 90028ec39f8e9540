// Stand-in for Minecraft's EntityDataSerializers: only the members the library calls.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.codec.StreamCodec;

public class EntityDataSerializers {
	private static final List<EntityDataSerializer<?>> SERIALIZERS = new ArrayList<>();
	public static final EntityDataSerializer<Integer> INT = register(EntityDataSerializer.forValueType(StreamCodec.of((buf, value) -> buf.writeVarInt(value), buf -> buf.readVarInt())));
	public static final EntityDataSerializer<String> STRING = register(EntityDataSerializer.forValueType(StreamCodec.of((buf, value) -> buf.writeUtf(value), buf -> buf.readUtf())));
	public static final EntityDataSerializer<Boolean> BOOLEAN = register(EntityDataSerializer.forValueType(StreamCodec.of((buf, value) -> buf.writeByte(value ? 1 : 0), buf -> buf.readByte() != 0)));

	private static <T> EntityDataSerializer<T> register(EntityDataSerializer<T> serializer) {
		SERIALIZERS.add(serializer);
		return serializer;
	}

	public static int getSerializedId(EntityDataSerializer<?> serializer) {
		return SERIALIZERS.indexOf(serializer);
	}

	/**
	 * An unknown id throws here, unlike Minecraft, which gives null.
	 */
	public static EntityDataSerializer<?> getSerializer(int id) {
		return SERIALIZERS.get(id);
	}
}
