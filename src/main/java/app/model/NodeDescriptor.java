/*
 * Tree node holding a name, a schema type, an attribute list and child descriptors in final
 * fields; wrapAll converts a descriptor tree into a matching tree of ResolvedNode objects bound to
 * one resolver.
 */
package app.model;

import app.database.NodeResolver;
import app.database.ResolvedNode;
import app.dispatch.SchemaType;

import java.util.ArrayList;
import java.util.List;

public final class NodeDescriptor {
    public final String name;
    public final SchemaType kind;
    public final List<String> attributes;
    public final List<NodeDescriptor> children;

    /**
     * Stores the given lists as they are, so later changes the caller makes to them show through
     * this node.
     */
    public NodeDescriptor(String name, SchemaType kind, ArrayList<String> attributes, ArrayList<NodeDescriptor> children) {
        this.name = name;
        this.kind = kind;
        this.attributes = attributes;
        this.children = children;
    }

    /**
     * Recurses depth first and keeps order; a null list, including a leaf's null children, maps to
     * null rather than to an empty list.
     */
    public static ArrayList<ResolvedNode> wrapAll(NodeResolver resolver, List<NodeDescriptor> params) {
        if (params == null) return null;
        final ArrayList<ResolvedNode> result = new ArrayList<>(params.size());
        for (NodeDescriptor param : params)
            result.add(new ResolvedNode(resolver, param.name, param.kind, param.attributes, wrapAll(resolver, param.children)));
        return result;
    }
}
