package com.mivorio.dev276263.app289315;

// Holder for the AccessMarker instance.
final class AccessMarkerHolder {
    /**
     * Single shared instance, created when this holder class is first initialised.
     */
    public static final AccessMarker instance = new AccessMarker((byte) 0);
}
