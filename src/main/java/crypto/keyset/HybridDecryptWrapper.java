/*
 * Single AEAD backed by a Tink primitive set, usable once wrap has assigned the set. Encryption
 * uses the primary key and prepends its identifier. Decryption first tries each key whose 5-byte
 * prefix matches the start of the ciphertext, then each raw key against the whole ciphertext, and
 * returns the first result that succeeds.
 */
package crypto.keyset;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.subtle.Bytes;

import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class HybridDecryptWrapper implements Aead {

  /**
   * Must be assigned before encrypt or decrypt is called, because both read it without a check.
   */
  public PrimitiveSet<Aead> primitiveSet;

  @Override
  public final byte[] encrypt(byte[] plaintext, byte[] associatedData)
      throws GeneralSecurityException {
    return Bytes.concat(new byte[][] {
        this.primitiveSet.getPrimary().getIdentifier(),
        this.primitiveSet.getPrimary().getPrimitive().encrypt(plaintext,
            associatedData)});
  }

  @Override
  public final byte[] decrypt(final byte[] ciphertext, final byte[] associatedData)
      throws GeneralSecurityException {
    // The first 5 bytes are looked up as a key prefix.
    if (ciphertext.length > 5) {
      // A ciphertext of exactly 5 bytes skips this branch, since it would leave nothing to
      // decrypt, and is tried only against the raw keys.
      final byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
      final byte[] ciphertextNoPrefix =
          Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
      for (PrimitiveSet.Entry<Aead> entry : primitiveSet.getPrimitive(prefix)) {
        try {
          return entry.getPrimitive().decrypt(ciphertextNoPrefix, associatedData);
        } catch (GeneralSecurityException e) {
          // The failure is logged and the loop moves on, so when two keys share a prefix a later
          // one can still succeed.
          HybridDecryptFactory.LOGGER.info(
              "ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
        }
      }
    }
    // Let's try all RAW keys.
    for (PrimitiveSet.Entry<Aead> entry : primitiveSet.getRawPrimitives()) {
      try {
        return entry.getPrimitive().decrypt(ciphertext, associatedData);
      } catch (GeneralSecurityException e) {
        // Ignore as we want to try all keys.
      }
    }
    // Reached only when no prefixed key and no raw key could decrypt.
    throw new GeneralSecurityException("decryption failed");
  }
}
