package crypto.keyset;

import keysets.PrimitiveSet;

import primitives.HybridDecrypt;
import primitives.KeyEntry;
import primitives.OutputPrefixType;

import common.SettingPreviewPane;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

/**
 * Routes calls through the keys of a primitive set, using each key's output prefix to pick
 * candidates.
 */
public final class HybridDecryptWrapper implements HybridDecrypt {

  public PrimitiveSet primitiveSet;

  @Override
  public final byte[] encrypt(byte[] plaintext, byte[] associatedData)
      throws GeneralSecurityException {
    // Output is the primary key's identifier followed by its ciphertext, which lets decrypt strip
    // and match the prefix.
    return SettingPreviewPane.concatenate(new byte[][] {
        ((KeyEntry) this.primitiveSet.primary).getIdentifier(),
        ((HybridDecrypt) ((KeyEntry) this.primitiveSet.primary).primitive).encrypt(plaintext,
            associatedData)});
  }

  @Override
  public final byte[] decrypt(final byte[] ciphertext, final byte[] associatedData)
      throws GeneralSecurityException {
    // The first 5 bytes are looked up as a key prefix.
    if (ciphertext.length > 5) {
      // For a 20-byte input, bytes 0 to 4 form the prefix and the remaining 15 are decrypted.
      final byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
      final byte[] ciphertextNoPrefix =
          Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
      for (KeyEntry entry : (List<KeyEntry>) primitiveSet.getPrimitivesByPrefix(prefix)) {
        try {
          return ((HybridDecrypt) entry.primitive).decrypt(ciphertextNoPrefix, associatedData);
        } catch (GeneralSecurityException e) {
          // A key whose prefix matches may still fail. Log it and try the next match.
          HybridDecryptFactory.LOGGER.info(
              "ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
        }
      }
    }
    // Let's try all RAW keys.
    for (KeyEntry entry : (List<KeyEntry>) primitiveSet.getPrimitivesByPrefix(OutputPrefixType.RAW)) {
      try {
        return ((HybridDecrypt) entry.primitive).decrypt(ciphertext, associatedData);
      } catch (GeneralSecurityException e) {
        // Ignore as we want to try all keys.
      }
    }
    // Reached only when no prefixed or raw key could decrypt.
    throw new GeneralSecurityException("decryption failed");
  }
}
