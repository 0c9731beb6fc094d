// Stand-in for the ad network, which is not rebuilt here: attach shows no ad.
package com.mivorio.dev276263.app289315;

import android.app.Activity;

final class AdHelper {

	static void attach(Activity activity) {
	}
}
