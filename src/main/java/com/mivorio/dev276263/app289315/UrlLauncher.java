/*
 * Static helpers for the link buttons. isSpecialUrl sorts a URL by its scheme. openSpecialUrl
 * starts a non-web scheme only after checking that some activity resolves the intent. openUrl
 * starts web URLs directly and leaves a missing browser to the caller.
 */
package com.mivorio.dev276263.app289315;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the URLs of the About screens' link buttons in other apps.
 */
final class UrlLauncher {

	/**
	 * True for a URL that is not http or https, such as mailto:, tel: or market:.
	 */
	static boolean isSpecialUrl(String url) {
		String scheme = Uri.parse(url).getScheme();
		// A URL without a scheme gives null, which matches neither check and so counts as special.
		return !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme);
	}

	/**
	 * Starts the URL's intent, ACTION_SENDTO for mailto: and ACTION_VIEW otherwise, when an
	 * installed activity takes it; returns false when none does.
	 */
	static boolean openSpecialUrl(Activity activity, String url) {
		Uri uri = Uri.parse(url);
		// mailto goes to ACTION_SENDTO so that mail apps compose a message. tel:, market: and
		// other schemes use ACTION_VIEW.
		String action = "mailto".equalsIgnoreCase(uri.getScheme()) ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW;
		Intent intent = new Intent(action, uri);
		if (intent.resolveActivity(activity.getPackageManager()) == null) {
			return false;
		}
		activity.startActivity(intent);
		return true;
	}

	/**
	 * Views the URL; ActivityNotFoundException reaches the caller when no app takes it.
	 */
	static void openUrl(Activity activity, String url) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
