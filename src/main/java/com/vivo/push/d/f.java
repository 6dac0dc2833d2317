/*
 * A queued task that logs and then calls d's access$3700 with the stored profile id, the callback
 * and the code 2, which its log labels as deleting a profile id.
 */
package com.vivo.push.d;

import com.vivo.push.restructure.request.IPushRequestCallback;
import com.vivo.push.util.t;

final class f implements Runnable {
    final d c;
    final String a;
    final IPushRequestCallback b;

    f(d outer, String profileId, IPushRequestCallback callback) {
        c = outer;
        a = profileId;
        b = callback;
    }

    @Override
    public final void run() {
        t.b("delete profileId");
        d.access$3700(c, a, b, 2);
    }
}
