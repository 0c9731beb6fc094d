// Stand-in for the tracking service, which is not rebuilt here: it takes the events and sends
// nothing.
package com.mivorio.dev276263.app289315;

final class LifecycleTracker {

	void onStart() {
	}

	void onSave() {
	}

	void onDestroy() {
	}

	void onResume() {
	}
}
