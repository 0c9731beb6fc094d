package com.mivorio.dev276263.app289315;

/**
 * Empty final subclass of HolderBase with no state or behaviour.
 */
public final class DashboardBaseHolder extends HolderBase {
}
