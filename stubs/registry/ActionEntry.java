// Stand-in for the Bixby capsule SDK's registry entry: the handler registered for one action id.
package registry;

import handler.ActionHandler;

public class ActionEntry {
    public ActionHandler handler;
    public boolean enabled;
}
