package com.mintegral.msdk.base.controller.authoritycontroller;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.browser.customtabs.CustomTabsCallback;

import com.mintegral.msdk.base.controller.SdkController;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The user's consent, one value per kind of data (1 allowed, 0 not), as
 * MIntegralSDK.setUserPrivateInfoType sets it. The request builders and page bridges ask it before
 * they add a kind of data. The all-info key (CustomTabsCallback.itmNgGt) answers for every kind
 * that has no value of its own; with nothing set, data is allowed. Values are kept in preferences.
 */
public class AuthorityController {
    private static final AuthorityController INSTANCE = new AuthorityController();

    private final Map<String, Integer> states = new ConcurrentHashMap<>();
    private SharedPreferences prefs;

    private AuthorityController() {
    }

    public static AuthorityController getInstance() {
        return INSTANCE;
    }

    public final void setUserPrivateInfoType(Context context, String key, int value) {
        if (key == null) {
            return;
        }
        states.put(key, value);
        SharedPreferences store = prefs(context);
        if (store != null) {
            store.edit().putInt(key, value).apply();
        }
    }

    public final boolean isAllowed(String key) {
        Integer own = state(key);
        if (own != null) {
            return own == 1;
        }
        return getAuthorityState() == 1;
    }

    /** The all-info value: 1 unless the user has refused it. */
    public final int getAuthorityState() {
        Integer all = state(CustomTabsCallback.itmNgGt);
        return all == null ? 1 : all;
    }

    private Integer state(String key) {
        if (key == null) {
            return null;
        }
        Integer value = states.get(key);
        if (value == null) {
            SharedPreferences store = prefs(SdkController.getInstance().getContext());
            if (store != null && store.contains(key)) {
                value = store.getInt(key, 1);
                states.put(key, value);
            }
        }
        return value;
    }

    private synchronized SharedPreferences prefs(Context context) {
        if (prefs == null && context != null) {
            prefs = context.getApplicationContext().getSharedPreferences(CustomTabsCallback.stringField4, Context.MODE_PRIVATE);
        }
        return prefs;
    }
}
