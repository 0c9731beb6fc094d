/*
 * Keeps no state. Each method writes one debug line under the tag LifecycleLogger, named after its
 * event, so the order of events can be followed in logcat.
 */
package com.mivorio.dev276263.app289315;

import android.util.Log;

/**
 * Writes each lifecycle event that LifecycleDispatcher hands on to the Android log.
 */
final class LifecycleLogger {
	static final String TAG = "LifecycleLogger";

	void onSave() {
		Log.d(TAG, "onSave");
	}

	void onDestroy() {
		Log.d(TAG, "onDestroy");
	}

	void onPause() {
		Log.d(TAG, "onPause");
	}

	void onResume() {
		Log.d(TAG, "onResume");
	}

	void onStop() {
		Log.d(TAG, "onStop");
	}

	void onBackPressed() {
		Log.d(TAG, "onBackPressed");
	}
}
