/*
 * Stateless implementation of PackageFactory, shared through one static instance.
 */
package app.descriptors;

public final class DefaultPackageFactory implements PackageFactory {

    public static final DefaultPackageFactory INSTANCE = new DefaultPackageFactory();

}
