/*
 * Holds the key that AppUtils.readDecryptedAsset uses; it must be non-empty before that call.
 */
package org.zalbetro.discretemath;

public class CipherKey {
	public static byte[] key;
}
