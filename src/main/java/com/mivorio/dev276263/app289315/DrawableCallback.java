/*
 * Receives a loaded icon drawable from the delivery tasks posted to IconLoader's handler.
 */
package com.mivorio.dev276263.app289315;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
	void onDrawableReady(Drawable drawable);
}
