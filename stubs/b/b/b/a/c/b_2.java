package b.b.b.a.c;

/**
 * Stand-in for an obfuscated type of an outside library that can't be had: AppServices' tracker.
 */
public interface b_2 {}
