/*
 * Reads length-prefixed arrays one after another from the blob loaded out of resource 0, moving
 * the shared cursor pos past each one. init must run first and rewinds to the start, and callers
 * must read the arrays in the order they were stored.
 */
package com.fendatia.boardgamesfree.alldpi;

public class Arrays extends Const {
	static byte[] data;
	static int pos;
	
	static void init() {
		data = Common.createByteArrayFromResource(0);
		pos = 0;
	}

	// each array is prefixed with its length as a short
	static byte[] readByteArray() {
		int len = ByteArrayStream.readShort(data, pos);
		pos += 2;
		byte[] res = new byte[len];
		System.arraycopy(data, pos, res, 0, len);
		pos += len;
		return res;
	}

	static short[] readShortArray() {
		int len = ByteArrayStream.readShort(data, pos);
		pos += 2;
		short[] res = new short[len];
		for (int i = 0; i < len; i++) {
			res[i] = (short) ByteArrayStream.readShort(data, pos);
			pos += 2;
		}
		return res;
	}

	static int[] readIntArray() {
		int len = ByteArrayStream.readShort(data, pos);
		pos += 2;
		int[] res = new int[len];
		for (int i = 0; i < len; i++) {
			res[i] = ByteArrayStream.readInt(data, pos);
			// Each int takes four bytes, so an array of 3 ints advances pos by 2 + 12 = 14.
			pos += 4;
		}
		return res;
	}

	public static void binaryInformation() {
	}
}
