/*
 * Abstract descriptor factory whose subclasses build package nodes from a package path, either as
 * a context-bound view or as a standalone fragment.
 */
package app.descriptors;

import modules.DescriptorContext;

import names.PackagePath;

import meta.DescriptorFactory;

import nodes.PackageNode;

public abstract class AbstractPackageFactory implements DescriptorFactory {

    public abstract PackageNode createPackageView(DescriptorContext context, PackagePath args);
    public abstract PackageNode createPackageFragment(PackagePath args);
}
