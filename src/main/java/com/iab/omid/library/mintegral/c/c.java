/*
 * Processor that visits the root views of all registered ad sessions instead of the given view's
 * children. It hands each root to the visitor together with the wrapped processor a_3. Roots come
 * from sessions whose view passes f.c, are taken once each by reference, and are ordered by
 * ascending f.a.
 */
package com.iab.omid.library.mintegral.c;

import android.view.View;

import androidx.annotation.NonNull;

import com.iab.omid.library.mintegral.d.f;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

public class c implements a {
    private final a a_3;

    public c(a processor) {
        this.a_3 = processor;
    }

    @NonNull
    ArrayList<View> a() {
        ArrayList<View> arrayList = new ArrayList<>();
        com.iab.omid.library.mintegral.b.a registry = com.iab.omid.library.mintegral.b.a.a();
        if (registry != null) {
            Collection<com.iab.omid.library.mintegral.adsession.a> sessions = registry.c();
            // The identity map dedupes root views by reference rather than by equals, and its size
            // is set from the session count.
            IdentityHashMap identityHashMap = new IdentityHashMap((sessions.size() * 2) + 3);
            for (com.iab.omid.library.mintegral.adsession.a session : sessions) {
                View view = session.c();
                if (view != null && f.c(view)) {
                    View rootView = view.getRootView();
                    if (rootView != null && !identityHashMap.containsKey(rootView)) {
                        identityHashMap.put(rootView, rootView);
                        float sortKey = f.a(rootView);
                        // keep the list ordered by f.a() of each root view
                        int size = arrayList.size();
                        // Insertion from the end: with keys [1.0, 3.0] and a new 2.0, size drops
                        // from 2 to 1 and the root lands between them. An equal key goes after
                        // existing ones because the test is strict.
                        while (size > 0 && f.a(arrayList.get(size - 1)) > sortKey) {
                            size--;
                        }
                        arrayList.add(size, rootView);
                    }
                }
            }
        }
        return arrayList;
    }

    @Override
    public JSONObject a(View view) {
        // The view is ignored, and the result is always d.b.a(0, 0, 0, 0).
        return com.iab.omid.library.mintegral.d.b.a(0, 0, 0, 0);
    }

    @Override
    public void a(View view, JSONObject jsonObject, a$a visitor, boolean recursive) {
        for (View rootView : a()) {
            visitor.a(rootView, this.a_3, jsonObject);
        }
    }
}
