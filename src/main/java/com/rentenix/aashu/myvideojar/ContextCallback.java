/*
 * Stores the SessionInitializer that owns it and a Context. The class declares no methods beyond
 * its constructor.
 */
package com.rentenix.aashu.myvideojar;

import android.content.Context;

class ContextCallback implements b.b.b.a.b.f {
    final Context context;
    final SessionInitializer owner;

    ContextCallback(SessionInitializer sessionInitializer, Context context) {
        this.owner = sessionInitializer;
        this.context = context;
    }
}
