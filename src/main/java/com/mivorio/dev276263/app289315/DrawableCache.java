/*
 * Cache contract whose integer keys IconLoadTask fills with icon array indices, checked before
 * loading and filled after.
 */
package com.mivorio.dev276263.app289315;

import android.graphics.drawable.Drawable;

public interface DrawableCache {

	public abstract Drawable getDrawable(int resId);

	public abstract void putDrawable(int resId, Drawable drawable);

	public abstract boolean containsDrawable(int resId);

}
