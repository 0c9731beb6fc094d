/*
 * Static fan-out of activity lifecycle events to a tracker, an analytics object, a logger and an
 * ActivityStateHolder instance. Each dispatch calls its targets in a fixed order, with the state
 * holder first when it is included. Start reaches only the state holder and the tracker; pause,
 * stop and back press reach only analytics and the logger; save, resume and destroy reach all
 * four.
 */
package com.mivorio.dev276263.app289315;

import android.app.Activity;

public final class LifecycleDispatcher {

    private static final LifecycleTracker tracker = new LifecycleTracker();
    /**
     * ActivityStateHolder's static hooks are called through this instance.
     */
    private static final ActivityStateHolder lifecycleState = new ActivityStateHolder();
    private static final LifecycleAnalytics analytics = new LifecycleAnalytics();
    private static final LifecycleLogger logger = new LifecycleLogger();

	public static void initDefaults() {
	}

    static void dispatchStart() {
        lifecycleState.releaseAll();
        tracker.onStart();
    }

    static void dispatchSave() {
        lifecycleState.shutdownAll();
        tracker.onSave();
        analytics.onSave();
        logger.onSave();
    }

    static void dispatchDestroy() {
        lifecycleState.clearAll();
        tracker.onDestroy();
        analytics.onDestroy();
        logger.onDestroy();
    }

    static void dispatchPause() {
        analytics.onPause();
        logger.onPause();
    }

    /**
     * The activity argument is not passed to any target.
     */
    static void dispatchResumed(Activity activity) {
        lifecycleState.resetAll();
        tracker.onResume();
        analytics.onResume();
        logger.onResume();
    }

    static void dispatchStop() {
        analytics.onStop();
        logger.onStop();
    }

    static void dispatchBackPressed(Activity ignored) {
        analytics.onBackPressed();
        logger.onBackPressed();
    }

	/**
	 * Both flags return false unconditionally.
	 */
	public static boolean isEnabled() {
		return false;
	}

	public static boolean isSecureMode() {
		return false;
	}

}
