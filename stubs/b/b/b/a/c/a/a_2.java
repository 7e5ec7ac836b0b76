package b.b.b.a.c.a;

import b.b.b.a.c.b_2;

/**
 * Stand-in for an obfuscated class of an outside library that can't be had: the tracker that
 * AppServices creates.
 */
public class a_2 implements b_2 {}
