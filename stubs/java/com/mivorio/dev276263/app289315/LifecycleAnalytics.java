// Stand-in for the analytics service, which is not rebuilt here: it takes the events and sends
// nothing.
package com.mivorio.dev276263.app289315;

final class LifecycleAnalytics {

	void onSave() {
	}

	void onDestroy() {
	}

	void onPause() {
	}

	void onResume() {
	}

	void onStop() {
	}

	void onBackPressed() {
	}
}
