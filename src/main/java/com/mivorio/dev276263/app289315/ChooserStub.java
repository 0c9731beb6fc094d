/*
 * Empty final class with no members or behaviour.
 */
package com.mivorio.dev276263.app289315;

public final class ChooserStub {
}
