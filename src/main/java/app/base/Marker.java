package app.base;

/**
 * Tags a type; it has no members.
 */
public interface Marker {}
