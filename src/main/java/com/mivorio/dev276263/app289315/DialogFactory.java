/*
 * Reads the app's versionName from its own package info. It shows that name under the app name in
 * an AlertDialog with a single OK button.
 */
package com.mivorio.dev276263.app289315;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;

/**
 * Builds the info dialog that the options menu's Info item shows: the app's name and version.
 */
final class DialogFactory {

	static Dialog createDialog(Activity activity) {
		String versionName = "";
		try {
			versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// The app's own package is always installed.
		}
		// A null listener on the positive button leaves the default behaviour: the button only
		// closes the dialog.
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setMessage(versionName)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
