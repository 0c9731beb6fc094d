/*
 * Holds one shared ConstructorMarker, created when this class initializes.
 */
package com.mivorio.dev276263.app289315;

final class ConstructorMarkerHolder {
    public static final ConstructorMarker instance = new ConstructorMarker((byte) 0);
}
