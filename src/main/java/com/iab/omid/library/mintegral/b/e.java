/*
 * Lazily created singleton that starts and stops observation of ad sessions. a(Context) must run
 * first, because b() and c() both call into this.e. It builds this.e from factory c and provider
 * d's source, with this object as the callback. b() registers this object with b, starts b, calls
 * the tree walker's a() only if b.a().d() holds, and starts e. c() stops the walker, b and e.
 * Volume reports are stored and forwarded to sessions.
 */
package com.iab.omid.library.mintegral.b;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.mintegral.a.c;
import com.iab.omid.library.mintegral.a.d;
import com.iab.omid.library.mintegral.walking.TreeWalker;

public class e implements c, b.a {
    private static e a_3;

    private final com.iab.omid.library.mintegral.a.e c;
    private final com.iab.omid.library.mintegral.a.b d;
    private d e;
    private a f;
    private float b_3 = 0.0f;

    public e(com.iab.omid.library.mintegral.a.e factory, com.iab.omid.library.mintegral.a.b provider) {
        this.c = factory;
        this.d = provider;
    }

    public static e a() {
        if (a_3 == null) {
            com.iab.omid.library.mintegral.a.b provider = new com.iab.omid.library.mintegral.a.b();
            com.iab.omid.library.mintegral.a.e factory = new com.iab.omid.library.mintegral.a.e();
            a_3 = new e(factory, provider);
        }
        return a_3;
    }

    private a e() {
        if (this.f == null) {
            this.f = a.a();
        }
        return this.f;
    }

    public float d() {
        return this.b_3;
    }

    @Override
    public void a(float volume) {
        // The volume is stored first so d() returns the latest value. It is then pushed to each
        // session from a's c(); the a instance is fetched once and cached in f.
        this.b_3 = volume;
        for (com.iab.omid.library.mintegral.adsession.a session : e().c()) {
            session.getAdSessionStatePublisher().a(volume);
        }
    }

    public void a(Context context) {
        com.iab.omid.library.mintegral.a.a source = this.d.a();
        this.e = this.c.a(new Handler(), context, source, this);
    }

    /**
     * true calls the tree walker's a() and false calls its c().
     */
    public void a(boolean active) {
        if (active) {
            TreeWalker.getInstance().a();
        } else {
            TreeWalker.getInstance().c();
        }
    }

    public void b() {
        b.a().a((b.a) this);
        b.a().b();
        if (b.a().d()) {
            TreeWalker.getInstance().a();
        }
        this.e.a();
    }

    public void c() {
        TreeWalker.getInstance().b();
        b.a().c();
        this.e.b();
    }
}
