/*
 * Drains IconLoader's pending request queue on a loader thread. Each index is served from the
 * cache when present; otherwise it is read from the weakly held icon TypedArray, cached, and
 * delivered by posting a task to the loader's handler. The drain synchronizes on this task, the
 * same lock IconLoader takes to queue requests and to recycle the array, so a drain never reads
 * the array while it is being recycled.
 */
package com.mivorio.dev276263.app289315;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconLoadTask implements Runnable {
	final IconLoader owner;

	private IconLoadTask(IconLoader owner) {
		this.owner = owner;
	}

	IconLoadTask(IconLoader owner, byte ignored) {
		this(owner);
	}

	@Override
	public final void run() {
		// Holding the lock for the whole drain makes loadIcon's enqueue wait until the queue is
		// empty.
		synchronized (this) {
			while (owner.pendingRequests.size() > 0) {
				IconRequest request = owner.pendingRequests.remove(0);
				if (request != null) {
					// A hit needs both presence and a non-null value, because the cache can report
					// an entry it cannot turn into a drawable.
					if (owner.cache.containsDrawable(request.iconIndex) && owner.cache.getDrawable(request.iconIndex) != null) {
						owner.mainHandler.post(new DeliverCachedTask(this, request));
					} else {
						Context context = null;
						if (owner.contextRef != null) {
							context = owner.contextRef.get();
						}
						TypedArray iconArray = null;
						if (owner.arrayRef != null) {
							iconArray = owner.arrayRef.get();
						}
						// The array is weakly held. If it was collected or recycled, it is obtained
						// again from the context's resources.
						if (iconArray == null && context != null) {
							owner.reloadIcons(context.getResources());
							if (owner.arrayRef != null) {
								iconArray = owner.arrayRef.get();
							}
						}
						// A collected context, an unavailable array or an out-of-range index drops
						// the request with no callback. The index must be non-negative and below
						// both 16777215 and the array length; for example, index 5 with 4 icons is
						// skipped.
						if (context != null && iconArray != null && request != null && request.iconIndex >= 0
								&& request.iconIndex < 16777215 && request.iconIndex < iconArray.length()) {
							Drawable newDrawable = null;
							try {

								// A null drawable is neither cached nor delivered, and a
								// NotFoundException leaves the request unanswered.
								newDrawable = iconArray.getDrawable(request.iconIndex);
								if (newDrawable != null) {
									owner.cache.putDrawable(request.iconIndex, newDrawable);
									owner.mainHandler.post(new DeliverDrawableTask(this, request, newDrawable));
								}
							} catch (Resources.NotFoundException e) {
								// No icon
							}
						}
					}

				}
			}
		}
	}
}
