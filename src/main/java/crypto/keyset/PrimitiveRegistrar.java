/*
 * Static initializer that runs once, when the class loads. It indexes the key-type factories by
 * primitive class and refuses duplicates. It then registers a key type and a HybridDecryptFactory
 * wrapper with KeysetRegistry.
 */
package crypto.keyset;

import primitives.HybridDecrypt;
import primitives.KeysetRegistry;

import keytypes.KeyTypeFactory;
import keytypes.KeyTypeSpec;

import protos.FieldNumbers;

import androidx.datastore.preferences.protobuf.o0_2;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class PrimitiveRegistrar {

  public static final int FORMAT_VERSION = 0;

  static {
    KeyTypeFactory[] factories = {new KeyTypeFactory(9, HybridDecrypt.class)};
    Map<Class, KeyTypeFactory> factoryMap = new HashMap<>();
    for (KeyTypeFactory factory : factories) {
      // Two factories for one primitive class abort class loading with IllegalArgumentException.
      if (factoryMap.containsKey(factory.primitiveClass)) {
        throw new IllegalArgumentException(o0_2.f(factory.primitiveClass,
            new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
      }
      factoryMap.put(factory.primitiveClass, factory);
    }
    Class<?> firstPrimitive = factories[0].primitiveClass;
    Map<Class, KeyTypeFactory> factories1 = Collections.unmodifiableMap(factoryMap);
    int configNameField = FieldNumbers.CONFIG_NAME_FIELD_NUMBER;

    try {
      KeysetRegistry.registerKeyType(new KeyTypeSpec(9), true);

      KeysetRegistry.registerKeyManager(new HybridDecryptFactory());

    } catch (GeneralSecurityException e) {
      // Wrapping the checked exception makes a registration failure fail class initialization, so
      // later uses of the class throw NoClassDefFoundError.
      throw new ExceptionInInitializerError(e);
    }
  }
}
