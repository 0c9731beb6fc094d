/*
 * Delivers a freshly loaded drawable to the request's callback through the loader's handler, or
 * does nothing when the request has no callback.
 */
package com.mivorio.dev276263.app289315;

import android.graphics.drawable.Drawable;

final class DeliverDrawableTask implements Runnable {
	final IconLoadTask loader;
	final IconRequest request;
	final Drawable drawable;

	DeliverDrawableTask(IconLoadTask loader, IconRequest request, Drawable drawable) {
		this.loader = loader;
		this.request = request;
		this.drawable = drawable;
	}

	@Override
	public final void run() {
		if (request.callback != null) {
			request.callback.onDrawableReady(drawable);
		}
	}
}
