package com.samsung.android.app.interpreter.app.capsule.response;


import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import handler.ActionHandler;

/**
 * Base for action handlers that read named values out of a "params" map carried in a Bundle.
 */
public abstract class BaseActionHandler extends ActionHandler {
    private static final String TAG = "BaseActionHandler";

    /**
     * Returns the first entry that getParams finds, or null when that list is empty.
     */
    public final String getParam(Bundle bundle, String name) {
        List<String> params = getParams(bundle, name);
        return params.isEmpty() ? null : params.get(0);
    }

    /**
     * Gives a new empty list, never null, when "params" is missing or not a HashMap, or when the
     * named entry is not a Collection. Otherwise each element goes through toString().
     */
    public final List<String> getParams(Bundle bundle, String name) {
        Object params = bundle.get("params");
        if (!(params instanceof HashMap)) {
            return new ArrayList();
        }
        Object param = ((HashMap) params).get(name);
        return !(param instanceof Collection) ? new ArrayList<>() : (List) ((Collection) param).stream().map(Object::toString).collect(Collectors.toList());
    }
}
