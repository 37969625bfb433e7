package app.graph;

import app.graph.model.AutoMicOnAction;
import app.graph.nodes.LocalTokens;

import java.util.Collection;

/**
 * Walks the action graph. The collections are raw, so each implementation decides the element
 * type.
 */
public interface NodeNavigator {
    Collection getChildren(AutoMicOnAction controlAction);

    Collection getParents(AutoMicOnAction controlAction);

    Collection getRelated(LocalTokens localTokens, AutoMicOnAction controlAction);

    Collection getSiblings(AutoMicOnAction controlAction);
}
