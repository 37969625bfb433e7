/*
 * Contract for three things: checking whether a control task can link under given local tokens,
 * listing a task's links, and turning an action runnable into a focus supplier.
 */
package app.graph;

import app.graph.focus.FocusSupplier;
import app.graph.nodes.ActionRunnable;
import app.graph.nodes.ControlTask;
import app.graph.nodes.LocalTokens;

import java.util.Collection;

public interface LinkResolver {
    boolean canLink(ControlTask controlTask, LocalTokens localTokens);

    Collection getLinks(ControlTask controlTask);

    FocusSupplier toDescriptor(ActionRunnable actionRunnable);
}
