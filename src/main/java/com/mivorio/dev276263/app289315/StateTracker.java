/*
 * Memberless BaseStub subclass that ActivityStateHolder holds a static reference to.
 */
package com.mivorio.dev276263.app289315;

public final class StateTracker extends BaseStub {
}
