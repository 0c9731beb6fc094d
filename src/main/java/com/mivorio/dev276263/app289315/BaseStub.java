package com.mivorio.dev276263.app289315;

/**
 * Abstract base with no members, extended by the state classes that ActivityStateHolder holds
 * and by DashboardBaseHolder.
 */
public abstract class BaseStub {
}
