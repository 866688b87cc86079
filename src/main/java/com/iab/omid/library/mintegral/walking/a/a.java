/*
 * Task base that keeps a set of session ids, a JSON object and a time value for subclasses.
 */
package com.iab.omid.library.mintegral.walking.a;

import java.util.HashSet;

import com.iab.omid.library.adcolony.walking.tasks.b$b;

import org.json.JSONObject;

public abstract class a extends b {
    protected final HashSet<String> a;
    protected final JSONObject b;
    protected final double c;

    public a(b$b jsonHolder, HashSet<String> sessionIds, JSONObject json, double time) {
        super(jsonHolder);
        // The set is copied, so later changes to the caller's set do not affect this task.
        this.a = new HashSet<>(sessionIds);
        this.b = json;
        this.c = time;
    }
}
