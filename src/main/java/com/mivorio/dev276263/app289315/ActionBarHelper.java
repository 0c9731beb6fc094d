/*
 * Static helpers that keep no state. getActionBarStyle resolves the theme's action bar style once,
 * and applyStyle or refreshStyle later read that style's background and set it on the bar.
 * handleMenuItem answers the Info item by showing dialog 0.
 */
package com.mivorio.dev276263.app289315;

import android.app.Activity;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar styling and the options menu's items, shared by the About screens.
 */
final class ActionBarHelper {

	/**
	 * The action bar style that the activity's theme names, or -1 where it names none.
	 */
	static int getActionBarStyle(Activity activity) {
		TypedValue value = new TypedValue();
		// Passing true follows theme references, so resourceId is the style itself. A zero id
		// means the attribute holds a plain value and not a style, which counts as none.
		if (activity.getTheme().resolveAttribute(android.R.attr.actionBarStyle, value, true) && value.resourceId != 0) {
			return value.resourceId;
		}
		return -1;
	}

	/**
	 * Sets the bar's background to the style's background.
	 */
	static void applyStyle(ActionBar actionBar, int style) {
		TypedArray attributes = actionBar.getThemedContext().obtainStyledAttributes(style, new int[] { android.R.attr.background });
		actionBar.setBackgroundDrawable(attributes.getDrawable(0));
		// The TypedArray must be recycled once its drawable has been read.
		attributes.recycle();
	}

	/**
	 * Applies the style again, where there is a bar and the style was resolved.
	 */
	static void refreshStyle(ActionBar actionBar, int style) {
		// This keeps the -1 from getActionBarStyle away from obtainStyledAttributes, so applyStyle
		// only ever sees a resolved style.
		if (actionBar != null && style != -1) {
			applyStyle(actionBar, style);
		}
	}

	static void setHomeButtonEnabled(ActionBar actionBar, boolean enabled) {
		actionBar.setHomeButtonEnabled(enabled);
	}

	/**
	 * The info item shows dialog 0 and is consumed; every other item is left to the caller.
	 */
	static boolean handleMenuItem(Activity activity, MenuItem item) {
		if (item.getItemId() == R.id.info) {
			activity.showDialog(0);
			return true;
		}
		// False lets the caller go on to its own handling of the item.
		return false;
	}
}
