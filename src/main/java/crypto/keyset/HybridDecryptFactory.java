package crypto.keyset;

import keysets.PrimitiveSet;

import primitives.HybridDecrypt;
import primitives.KeyManagerFactory;

import java.util.logging.Logger;

public final class HybridDecryptFactory implements KeyManagerFactory {

  /**
   * Shared with the wrapper, which logs keys that match a prefix but fail to decrypt.
   */
  public static final Logger LOGGER = Logger.getLogger(HybridDecryptFactory.class.getName());

  public HybridDecryptFactory() {
  }

  @Override
  public final Class getPrimitiveClass() {
    return HybridDecrypt.class;
  }

  @Override
  public final Object getPrimitive(PrimitiveSet primitiveSet) {
    HybridDecryptWrapper wrapper = new HybridDecryptWrapper();
    wrapper.primitiveSet = primitiveSet;
    return wrapper;
  }

  @Override
  public final Class getKeyClass() {
    return HybridDecrypt.class;
  }
}
