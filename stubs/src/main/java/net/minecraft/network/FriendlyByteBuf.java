// Stand-in for Minecraft's FriendlyByteBuf: only the members the library calls. Bytes are read
// back in the order they were written.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FriendlyByteBuf {
	private final ByteArrayOutputStream written = new ByteArrayOutputStream();
	private byte[] readable = new byte[0];
	private int readerIndex;

	public byte readByte() {
		if (readerIndex == readable.length) {
			readable = written.toByteArray();
		}
		return readable[readerIndex++];
	}

	public FriendlyByteBuf writeByte(int value) {
		written.write(value);
		return this;
	}

	public FriendlyByteBuf writeVarInt(int value) {
		while ((value & -128) != 0) {
			writeByte(value & 127 | 128);
			value >>>= 7;
		}
		return writeByte(value);
	}

	/**
	 * There is no five-byte limit here, unlike Minecraft, which throws on a longer VarInt.
	 */
	public int readVarInt() {
		int value = 0;
		int shift = 0;
		byte b;
		do {
			b = readByte();
			value |= (b & 127) << shift;
			shift += 7;
		} while ((b & 128) != 0);
		return value;
	}

	public FriendlyByteBuf writeLong(long value) {
		for (int i = 7; i >= 0; i--) writeByte((int) (value >>> (i * 8)));
		return this;
	}

	public long readLong() {
		long value = 0;
		for (int i = 0; i < 8; i++) value = value << 8 | (readByte() & 0xFF);
		return value;
	}

	public FriendlyByteBuf writeUUID(UUID uuid) {
		return writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits());
	}

	public UUID readUUID() {
		return new UUID(readLong(), readLong());
	}

	/**
	 * No length limit is checked when writing or reading, unlike Minecraft, which caps strings at
	 * 32767 characters.
	 */
	public FriendlyByteBuf writeUtf(String text) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		writeVarInt(bytes.length);
		written.writeBytes(bytes);
		return this;
	}

	public String readUtf() {
		byte[] bytes = new byte[readVarInt()];
		for (int i = 0; i < bytes.length; i++) bytes[i] = readByte();
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
