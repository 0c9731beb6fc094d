/*
 * Runs through the loader's handler to hand a cached icon to the request's callback. It reads the
 * cache when it runs, so an entry that is gone by then delivers nothing.
 */
package com.mivorio.dev276263.app289315;

import android.graphics.drawable.Drawable;

final class DeliverCachedTask implements Runnable {
	final IconLoadTask loader;
	final IconRequest request;

	DeliverCachedTask(IconLoadTask loader, IconRequest request) {
		this.loader = loader;
		this.request = request;
	}

	@Override
	public final void run() {
		if (request.callback != null) {
			Drawable cached = loader.owner.cache.getDrawable(request.iconIndex);
			if (cached != null) {
				request.callback.onDrawableReady(cached);
			}
		}
	}
}
