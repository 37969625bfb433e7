/*
 * Interface exposing the shared PackageFactoryHolder singleton as a constant.
 */
package app.descriptors;

public interface PackageFactory {

    PackageFactoryHolder FACTORY = PackageFactoryHolder.INSTANCE;
}
