/*
 * Declares an interface that adds no members to the Marker interface it extends.
 */
package app.base;

public interface BaseMarker extends Marker {}
