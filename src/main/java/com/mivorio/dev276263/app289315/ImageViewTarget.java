/*
 * Callback that puts a delivered drawable into an ImageView only if the view still carries an
 * Integer tag equal to this request's tag, and clears the tag when it does.
 */
package com.mivorio.dev276263.app289315;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewTarget implements DrawableCallback {
	
	/**
	 * The view is held softly, so if it has been collected the drawable is dropped.
	 */
	private final SoftReference<ImageView> viewRef;
	private final int requestTag;

	public ImageViewTarget(ImageView view, int requestTag) {
		this.viewRef = new SoftReference<ImageView>(view);
		this.requestTag = requestTag;
	}

	@Override
	public final void onDrawableReady(Drawable drawable) {
		ImageView view = viewRef.get();
		if (view != null) {
			Object tag = view.getTag();
			if (tag != null && tag instanceof Integer) {
				Integer requestedIndex = (Integer) tag;
				// A view retagged for another index ignores stale deliveries; for example, tag 7
				// with requestTag 3 leaves the view unchanged.
				if (requestedIndex.intValue() == requestTag) {
					view.setTag(null);
					view.setImageDrawable(drawable);
				}
			}
		}
	}

}
