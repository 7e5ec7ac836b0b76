package b.b.b.a.b;

/**
 * Stand-in for an obfuscated type of an outside library that can't be had: a logger that takes a callback.
 */
public interface g {
    void a(f callback);
}
