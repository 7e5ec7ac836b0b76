package b.b.b.a.b.a;

import b.b.b.a.b.f;
import b.b.b.a.b.g;

/**
 * Stand-in for an obfuscated class of an outside library that can't be had: keeps the last callback
 * it was handed.
 */
public class c_2 implements g {
    f callback;

    @Override
    public void a(f callback) {
        this.callback = callback;
    }
}
