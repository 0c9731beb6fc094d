/*
 * Final class whose instances come only from the package-private byte constructor, which delegates
 * to the private one.
 */
package com.mivorio.dev276263.app289315;

public final class AccessMarker {
    private AccessMarker() {}

    AccessMarker(byte ignored) {
        this();
    }
}
