/*
 * Singleton holder that also publishes a constant descriptor key built from a fixed name and zero.
 */
package app.descriptors;


    public final class PackageFactoryHolder {

        public static final DescriptorKey DEFAULT_FACTORY = new DescriptorKey("PackageViewDescriptorFactory", 0);

        public static final PackageFactoryHolder INSTANCE = new PackageFactoryHolder();
    }
