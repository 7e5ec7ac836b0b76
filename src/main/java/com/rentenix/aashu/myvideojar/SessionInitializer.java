/*
 * On construction, passes AppServices.logger's a method a ContextCallback holding this instance
 * and the given context.
 */
package com.rentenix.aashu.myvideojar;

import android.content.Context;

/**
 * Hands AppServices' logger a callback that carries this session and its context.
 */
class SessionInitializer {
    SessionInitializer(Context context) {
        AppServices.logger.a(new ContextCallback(this, context));
    }
}
