/*
 * AsyncTask base that keeps a JSON holder and, once the background work ends, notifies an optional
 * listener with this task.
 */
package com.iab.omid.library.mintegral.walking.a;

import android.os.AsyncTask;

import com.iab.omid.library.adcolony.walking.tasks.b$b;

import java.util.concurrent.ThreadPoolExecutor;

public abstract class b extends AsyncTask {
    protected final b$b d;

    private a a;

    public interface a {
        void a(b task);
    }

    public b(b$b jsonHolder) {
        this.d = jsonHolder;
    }

    public void a(a listener) {
        this.a = listener;
    }

    protected void a(String result) {
        if (this.a != null) {
            this.a.a(this);
        }
    }

    /**
     * Runs on the given pool with no parameters, rather than on AsyncTask's default executor.
     */
    public void a(ThreadPoolExecutor threadPoolExecutor) {
        executeOnExecutor(threadPoolExecutor, new Object[0]);
    }

    @Override
    protected void onPostExecute(Object result) {
        a((String) result);
    }
}
