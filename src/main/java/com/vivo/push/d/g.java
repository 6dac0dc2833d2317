/*
 * A queued task that calls d's access$3700 with an empty id, the callback and the code 3, which
 * its log labels as deleting all profile ids.
 */
package com.vivo.push.d;

import com.vivo.push.restructure.request.IPushRequestCallback;
import com.vivo.push.util.t;

final class g implements Runnable {
    final d b;
    final IPushRequestCallback a;

    g(d outer, IPushRequestCallback callback) {
        b = outer;
        a = callback;
    }

    @Override
    public final void run() {
        t.b("delete all profileIds");
        d.access$3700(b, "", a, 3);
    }
}
