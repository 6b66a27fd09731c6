/*
 * Checks Rc4Cipher with a fixed key and plaintext. Encryption must give a known hex output, and a
 * fresh cipher must turn that output back into the plaintext. The keystream must carry on across
 * calls on one instance. A null or empty key must throw, and iterateMd5 must return null for zero
 * rounds.
 */
package org.zalbetro.discretemath;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class Rc4CipherTest {
	private static final byte[] KEY = "Key".getBytes(StandardCharsets.UTF_8);
	private static final byte[] PLAINTEXT = "Plaintext".getBytes(StandardCharsets.UTF_8);

	private static String hex(byte[] bytes) {
		// Pads to two hex digits per byte because BigInteger drops leading zero bytes; for example
		// {0x00, 0x0A} prints as 000A.
		return String.format("%0" + bytes.length * 2 + "X", new BigInteger(1, bytes));
	}

	@Test
	public void cryptMatchesPublishedVectorAndDecrypts() {
		byte[] encrypted = new Rc4Cipher(KEY).crypt(PLAINTEXT);
		assertEquals("BBF316E8D940AF0AD3", hex(encrypted));
		assertArrayEquals(PLAINTEXT, new Rc4Cipher(KEY).crypt(encrypted));
	}

	@Test
	public void cryptContinuesKeystreamAcrossCalls() {
		Rc4Cipher rc4 = new Rc4Cipher(KEY);
		assertEquals("BBF316E8D9", hex(rc4.crypt("Plain".getBytes(StandardCharsets.UTF_8))));
		// This second call resumes the keystream where the first stopped, so its output equals the
		// tail of the one-call result.
		assertEquals("40AF0AD3", hex(rc4.crypt("text".getBytes(StandardCharsets.UTF_8))));
	}

	@Test
	public void nullInputGivesNullAndMissingKeyThrows() {
		assertNull(new Rc4Cipher(KEY).crypt(null));
		for (byte[] key : new byte[][] {null, {}}) {
			try {
				new Rc4Cipher(key);
				fail();
			} catch (NullPointerException expected) {
			}
		}
	}

	@Test
	public void iterateMd5() {
		assertNull(Rc4Cipher.iterateMd5(KEY, 0));
		// MD5 of "Key", then MD5 of the 35 bytes "Key" + that digest + 16 zero bytes.
		assertEquals("A75B775627D44A8BB9C9D926C923F740", hex(Rc4Cipher.iterateMd5(KEY, 1)));
	}
}
