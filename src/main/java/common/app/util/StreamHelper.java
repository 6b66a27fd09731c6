/*
 * Drains an input stream into a byte array in 4096-byte chunks, writing only the count each read
 * returns, and closes the stream even when reading throws.
 */
package common.app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamHelper {

	/**
	 * Reads the stream to its end and closes it.
	 */
	public static byte[] readAllBytes(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
