/*
 * Holder contract: a(json) hands a JSON object in and b() hands one back.
 */
package com.iab.omid.library.adcolony.walking.tasks;

import org.json.JSONObject;

public interface b$b {

    void a(JSONObject json);

    JSONObject b();
}
