package com.fendatia.boardgamesfree.alldpi;

/**
 * Reads little-endian values out of a byte array, as Common reads resources: bytes 0x34, 0x12
 * give 0x1234.
 */
public class ByteArrayStream {

	static int readShort(byte[] data, int pos) {
		return (data[pos] & 0xFF) | ((data[pos + 1] & 0xFF) << 8);
	}

	static int readInt(byte[] data, int pos) {
		return readShort(data, pos) | (readShort(data, pos + 2) << 16);
	}
}
