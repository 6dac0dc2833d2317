/*
 * A single process-wide holder that builds the push components once, from the first non-null
 * Context, and hands them out through getters. a(Context) must run before the getters are used, or
 * they return null. The build order matters: the preference-backed store is made before the object
 * that wraps it, and z is made last because it takes the cache and e().
 */
package com.vivo.push.restructure;

import android.content.Context;

import com.vivo.push.k;
import com.vivo.push.restructure.a.a.d;
import com.vivo.push.restructure.b.b;
import com.vivo.push.restructure.b.f;
import com.vivo.push.util.y;
import com.vivo.push.z;

public final class a_2 {
    private Context a_3;
    private com.vivo.push.restructure.c.a b;
    private d c;
    private com.vivo.push.restructure.b.a d;
    private b e;
    private com.vivo.push.c.a f;
    private k g;

    /**
     * The byte parameter only gives the nested holder a constructor to call, since the no-argument
     * one is private.
     */
    a_2(byte marker) {
        this();
    }

    private a_2() {}

    public static a_2 a() {
        return a.a;
    }

    public final synchronized void a(Context context) {
        if (context == null) {
            return;
        }
        // Later calls are ignored, so the first context is kept and the components are never
        // rebuilt.
        if (this.a_3 == null) {
            if (context != null) {
                this.a_3 = context;
            }
            y mSpUtils = new y(context);
            d = new com.vivo.push.restructure.b.d(mSpUtils);
            b = new com.vivo.push.restructure.c.b(d);
            c = new d();
            e = new f();
            com.vivo.push.c.a pushCache = f = new com.vivo.push.c.a(context);
            // e() returns the store assigned a few lines above, so z shares that same instance.
            g = new z(pushCache, e());
        }
    }

    public final synchronized Context b() {
        return a_3;
    }

    public final com.vivo.push.restructure.c.a c() {
        return b;
    }

    public final d d() {
        return c;
    }

    public final synchronized com.vivo.push.restructure.b.a e() {
        return d;
    }

    public final b f() {
        return e;
    }

    public final com.vivo.push.c.a g() {
        return f;
    }

    public final k h() {
        return g;
    }

    /**
     * The holder class is initialised on the first call to a(), which creates the instance lazily
     * and only once.
     */
    private static final class a {
        static a_2 a = new a_2((byte) 0);
    }
}
