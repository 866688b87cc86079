/*
 * Background task that checks the JSON b_3 against d.b() with com.iab.omid.library.adcolony.d.b.b.
 * Unless that check holds, it passes b_3 to d.a and returns b_3's text. On the main thread,
 * non-empty text is sent with time c to every registered ad session whose id is in a_3, and then
 * the superclass step a(String) runs.
 */
package com.iab.omid.library.adcolony.walking.tasks;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

public class f extends a {

    public f(b$b jsonHolder, HashSet<String> sessionIds, JSONObject json, long time) {
        super(jsonHolder, sessionIds, json, time);
    }

    protected Object doInBackground(Object[] params) {
        return a(params);
    }

    protected void onPostExecute(Object result) {
        a((String) result);
    }

    protected String a(Object... params) {
        // A true check returns null, and the null result later skips the publishing step.
        if (com.iab.omid.library.adcolony.d.b.b(b_3, d.b())) {

            return null;
        }
        d.a(b_3);

        return b_3.toString();
    }

    private void b(String state) {
        com.iab.omid.library.adcolony.b.a registry = com.iab.omid.library.adcolony.b.a.a();
        if (registry != null) {
            for (com.iab.omid.library.adcolony.adsession.a session : registry.b()) {
                if (a_3.contains(session.getAdSessionId())) {
                    session.getAdSessionStatePublisher().a(state, c);
                }
            }
        }
    }

    @Override
    protected void a(String state) {
        // Null or empty text skips the sessions but still reaches super.a.
        if (!TextUtils.isEmpty(state)) {
            b(state);
        }
        super.a(state);
    }
}
