package com.mivorio.dev276263.app289315;

/**
 * Abstract base with no members, extended by the ChooserBaseHolder classes.
 */
public abstract class BaseStub {
}
