/*
 * RC4 stream cipher. The constructor runs the key schedule over a 256-byte state. crypt XORs its
 * input with the keystream and advances i, j and sbox across calls, so encrypting and decrypting
 * are the same operation and successive calls continue one stream. iterateMd5 is a separate static
 * helper that hashes the password repeatedly.
 */
package org.zalbetro.discretemath;

import java.security.MessageDigest;

public class Rc4Cipher {
	private byte[] sbox = new byte[256];
	private int i;
	private int j;

	/**
	 * Returns null if MD5 cannot be obtained or if iterations ≤ 0. Otherwise, starting from
	 * MD5(password), each round hashes the password followed by the previous digest, and the last
	 * digest is returned.
	 */
	public static byte[] iterateMd5(byte[] password, int iterations) {
		MessageDigest m;
		byte[] digest;
		byte[] passwordAndDigest;
		try {
			m = MessageDigest.getInstance("MD5");
			digest = m.digest(password);
			passwordAndDigest = new byte[password.length + 32];
		} catch (Exception e) {
			return null;
		}
		// Stays null when no iteration completes
		byte[] result = null;
		for (int i = 0; i < iterations; i++) {
			try {
				System.arraycopy(password, 0, passwordAndDigest, 0, password.length);
				System.arraycopy(digest, 0, passwordAndDigest, password.length,
						digest.length);
				digest = m.digest(passwordAndDigest);
				result = digest;
			} catch (Exception e) {
				break;
			}
		}
		return result;
	}

	public Rc4Cipher(byte[] key) {
		int i, j = 0, t;
		for (i = 0; i < 256; i++) {
			sbox[i] = (byte) i;
		}
		this.i = this.j = 0;
		if (key == null || key.length == 0) {
			throw new NullPointerException();
		}
		int keyIndex = 0;
		for (i = 0; i < 256; i++) {
			j = ((key[keyIndex] & 0xff) + (sbox[i] & 0xff) + j) & 0xff;
			t = sbox[i];
			sbox[i] = sbox[j];
			sbox[j] = (byte) t;
			keyIndex = (keyIndex + 1) % key.length;
		}
	}

	public byte[] crypt(byte[] in) {
		if (in == null)
			return null;
		byte[] ret = new byte[in.length];
		int t;
		for (int r = 0; r < in.length; r++) {

			i = (i + 1) & 0xff;

			j = (j + (sbox[i] & 0xff)) & 0xff;

			t = sbox[i];
			sbox[i] = sbox[j];
			sbox[j] = (byte) t;

			t = ((sbox[i] & 0xff) + (sbox[j] & 0xff)) & 0xff;

			ret[r] = (byte) (in[r] ^ sbox[t]);

		}
		return (ret);
	}
}
