/*
 * Keeps one shared SharedPreferences file for the SDK's key-value settings and exposes it through
 * a lazily built singleton. Each accessor first asks SdkController for a Context; when that is
 * null it logs and returns a fallback instead of touching storage. On first use the accessor opens
 * the preferences field, and every later call reuses it. Writes go through apply, so the new value
 * is visible to reads at once while the disk write happens in the background.
 */
package com.mintegral.msdk.base.store.preference;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.arch.core.R;
import androidx.browser.customtabs.CustomTabsCallback;

import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *  SDK内部使用的KV对管理器
 */
public class PreferenceStore {
    public static final String TAG = "a";

    /**
     * Marked volatile so the double-checked locking in getInstance is correct: no thread can
     * observe the reference before the constructor has finished.
     */
    private static volatile PreferenceStore instance;
    /**
     * Shared by every accessor and assigned at most once, by whichever method runs first with a
     * non-null Context; after that the same file stays in use even if SdkController later returns
     * a different Context.
     */
    SharedPreferences prefs;

    private PreferenceStore() {//空构造
    }


    public static PreferenceStore getInstance() {//获取单例
        // The outer check skips the lock on every call once the instance exists, and the inner
        // check stops two threads that both passed the outer check from creating two instances.
        if (instance == null) {//第一次检查
            synchronized (PreferenceStore.class) { //要加锁的
                if (instance == null) {//第二次检查
                    instance = new PreferenceStore();
                }
            }
        }
        return instance;
    }


    /**
     * public for saving sharePref.
     */
    public final void putString(String key, String value) {//设置一个 SP--Key--String对儿
        // Any exception is caught and printed, so a failed write is silent to the caller and
        // nothing is stored.
        try {
            Context context = SdkController.getInstance().getContext();//先从 SDK 控制器获取 Context
            if (context == null) {
                Logger.logError(TAG, R.qlxPue);
                return;
            }
            // The file is opened only on the first call; the same name and MODE_PRIVATE are used
            // in every method so that all of them read and write one store.
            if (prefs == null && context != null) {//设置SP
                prefs = context.getSharedPreferences(CustomTabsCallback.ygiRviiKqOQke, Context.MODE_PRIVATE);
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value); //写入KV对，apply
            // apply queues the disk write asynchronously rather than blocking like commit; readers
            // in this process still see the new value immediately.
            editor.apply();
        } catch (Exception e) {//错误处理
            e.printStackTrace();
        }
    }

    /**
     * public for saving sharePref.
     */
    public final void putInt(String key, int value) {//写入SP键-INT值对
        try {
            Context context = SdkController.getInstance().getContext();
            if (context == null) {//校验
                Logger.logError(TAG, R.qlxPue);
                return;
            }
            if (prefs == null && context != null) {//校验
                prefs = context.getSharedPreferences(CustomTabsCallback.ygiRviiKqOQke, Context.MODE_PRIVATE);
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * public for getting sharePref.
     */
    public final int getInt(String key, int i) {//从SP读取键-值对，并指定默认值
        // The caller's default i comes back in three cases: there is no Context, the key is
        // absent, or an exception is caught.
        try {
            Context context = SdkController.getInstance().getContext();
            if (context == null) {
                Logger.logError(TAG, CustomTabsCallback.jFWyfsr);
                return i;
            }
            if (prefs == null) {
                prefs = context.getSharedPreferences(CustomTabsCallback.ygiRviiKqOQke, Context.MODE_PRIVATE);
            }
            return prefs.getInt(key, i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }


    public final String getString(String key) {//从SP读取键-字符串值对
        try {
            Context context = SdkController.getInstance().getContext();
            if (context == null) {
                Logger.logError(TAG, CustomTabsCallback.jFWyfsr);
                return null;
            }
            if (prefs == null && context != null) {
                prefs = context.getSharedPreferences(CustomTabsCallback.ygiRviiKqOQke, Context.MODE_PRIVATE);
            }
            // An absent key yields the androidx.asynclayoutinflater.R.drawable.GcHWUuRb constant
            // rather than null; null is returned only when the Context is missing or an exception
            // is caught.
            return prefs.getString(key, androidx.asynclayoutinflater.R.drawable.GcHWUuRb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * This method has no try/catch, so errors reach the caller. It returns null without a Context
     * and otherwise a fresh list, empty when the store holds no entries, in the map's iteration
     * order.
     */
    public final List<String> getAllKeys() {//获取全部键
        List<String> keys = new ArrayList<String>();
        Context context = SdkController.getInstance().getContext();
        if (context == null) {
            Logger.logError(TAG, CustomTabsCallback.jFWyfsr);
            return null;
        }
        if (prefs == null && context != null) {
            prefs = context.getSharedPreferences(CustomTabsCallback.ygiRviiKqOQke, Context.MODE_PRIVATE);
        }
        Map<String, ?> allKeySets = prefs.getAll();
        Set set = allKeySets.entrySet();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry mentry = (Map.Entry) iterator.next();
            keys.add((String) mentry.getKey());
        }
        return keys;
    }
}
