/*
 * Reads each consecutive byte pair as one little-endian short.
 */
package app.bluetooth;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface ByteShortConverter {

	static short[] bytesToShorts(byte[] bytes) {
		// An odd trailing byte is dropped: 5 bytes give 2 shorts.
		short[] shorts = new short[bytes.length / 2];
		ByteBuffer.wrap(bytes)
				.order(ByteOrder.LITTLE_ENDIAN)
				.asShortBuffer()
				.get(shorts);
		return shorts;
	}

}
