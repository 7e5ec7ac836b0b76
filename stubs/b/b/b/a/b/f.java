package b.b.b.a.b;

/**
 * Stand-in for an obfuscated type of an outside library that can't be had: the callback that the logger
 * is handed.
 */
public interface f {}
