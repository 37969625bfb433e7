/*
 * Tink primitive wrapper that turns a set of AEAD primitives into one AEAD by handing the set to a
 * new HybridDecryptWrapper; its input and output primitive classes are both Aead. The shared
 * logger is used by that wrapper when a matching key fails.
 */
package crypto.keyset;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.PrimitiveWrapper;

import java.util.logging.Logger;

public final class HybridDecryptFactory implements PrimitiveWrapper<Aead, Aead> {

  public static final Logger LOGGER = Logger.getLogger(HybridDecryptFactory.class.getName());

  public HybridDecryptFactory() {
  }

  @Override
  public final Class<Aead> getPrimitiveClass() {
    return Aead.class;
  }

  @Override
  public final Aead wrap(PrimitiveSet<Aead> primitiveSet) {
    HybridDecryptWrapper wrapper = new HybridDecryptWrapper();
    wrapper.primitiveSet = primitiveSet;
    return wrapper;
  }

  @Override
  public final Class<Aead> getInputPrimitiveClass() {
    return Aead.class;
  }
}
