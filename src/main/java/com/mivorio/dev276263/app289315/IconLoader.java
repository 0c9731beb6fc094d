package com.mivorio.dev276263.app289315;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Queues icon requests for IconLoadTask and holds the icon TypedArray from R.array.activity_icons.
 */
public final class IconLoader {
	final DrawableCache cache;

	final Handler mainHandler = new Handler();
	final IconLoadTask loaderTask = new IconLoadTask(this, (byte) 0);

	final ArrayList<IconRequest> pendingRequests;
	Thread loaderThread;
	WeakReference<Context> contextRef = null;
	WeakReference<TypedArray> arrayRef = null;

	private int iconArrayResId = 0;

	IconLoader(DrawableCache cache, Context actxt) {
		// The thread is created here but not started.
		loaderThread = new Thread(loaderTask);
		this.cache = cache;
		pendingRequests = new ArrayList<IconRequest>();
		iconArrayResId = R.array.activity_icons;
		contextRef = new WeakReference<Context>(actxt);
		final Resources resources = actxt.getResources();
		if (resources != null) {
			// Held weakly; IconLoadTask obtains the array again if it has been collected.
			arrayRef = new WeakReference<TypedArray>(resources.obtainTypedArray(R.array.activity_icons));
		}
	}

	/**
	 * Recycles the array if it is still reachable and drops arrayRef, so that IconLoadTask obtains
	 * the array again instead of reading a recycled one. Takes the loader task's lock, so no
	 * running drain is reading the array meanwhile.
	 */
	public final void recycleArray() {
		synchronized (loaderTask) {
			if (arrayRef != null) {
				TypedArray arr = arrayRef.get();
				if (arr != null) {
					arr.recycle();
				}
			}
			arrayRef = null;
		}
	}

	/**
	 * Queues a request for the icon at iconIndex and starts a loader thread to serve it: the one
	 * that the constructor made, the first time, and a new one after that.
	 */
	public final void loadIcon(int iconIndex, DrawableCallback callback) {
		IconRequest request = new IconRequest(this, (byte) 0);
		request.iconIndex = iconIndex;
		request.callback = callback;
		synchronized (loaderTask) {
			pendingRequests.add(request);
		}
		if (loaderThread.getState() != Thread.State.NEW) {
			loaderThread = new Thread(loaderTask);
		}
		loaderThread.start();
	}

	public final void reloadIcons(Resources resources) {
		// The old array is recycled before a new one is obtained. Null resources leave only the
		// recycle.
		recycleArray();
		if (resources != null) {
			arrayRef = new WeakReference<TypedArray>(resources.obtainTypedArray(iconArrayResId));
		}
	}

}
