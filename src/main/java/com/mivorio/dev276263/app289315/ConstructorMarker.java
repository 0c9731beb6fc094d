/*
 * Final class constructible only through its package-private byte overload, which delegates to the
 * private constructor.
 */
package com.mivorio.dev276263.app289315;

public final class ConstructorMarker {
    private ConstructorMarker() {}

    ConstructorMarker(byte ignored) {
        this();
    }
}
