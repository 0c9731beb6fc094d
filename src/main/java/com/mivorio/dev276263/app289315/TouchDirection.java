/*
 * Three touch directions, with NONE as the ordinal-zero constant.
 */
package com.mivorio.dev276263.app289315;

public enum TouchDirection {
    NONE,
    DOWN,
    UP;
}
