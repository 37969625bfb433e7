package app.graph;

import app.graph.model.AutoMicOnAction;
import app.graph.model.NodeOptions;

public interface LinkFilter {
    /**
     * Returning true keeps the action under the given options.
     */
    boolean accepts(AutoMicOnAction controlAction, NodeOptions nodeOptions);
}
