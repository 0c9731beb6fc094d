/*
 * DrawableCache backed by Picasso's LruCache of bitmaps, keyed by the decimal string of the index.
 * Storing converts any drawable to a bitmap. Reading wraps the stored bitmap in a new
 * BitmapDrawable built with the context's resources, so each get returns a distinct drawable over
 * a shared bitmap.
 */
package com.mivorio.dev276263.app289315;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache implements DrawableCache {

	private final LruCache lruCache;
	
	private WeakReference<Context> contextRef = null;

	public LruDrawableCache(Context context) {
		lruCache = new LruCache(context);
		contextRef = new WeakReference<Context>(context);
	}

	@Override
	public final Drawable getDrawable(int resId) {
		// Returns null when nothing is cached, or when the weakly held context has been collected
		// even though a bitmap exists.
		Bitmap bmp = lruCache.get(Integer.toString(resId));
		Resources resources = null;
		if (contextRef != null) {
			Context context = contextRef.get();
			if (context != null) {
				resources = context.getResources();
			}
		}
		return (bmp != null && resources != null) ? new BitmapDrawable(resources, bmp) : null;
	}

	@Override
	public final void putDrawable(int resId, Drawable drawable) {
		Bitmap bitmap = null;

		if (drawable instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable) drawable).getBitmap();
		} else {
			int w = drawable.getIntrinsicWidth();
			if (w <= 0) {
				w = 1;
			}
			int h = drawable.getIntrinsicHeight();
			if (h <= 0) {
				h = 1;
			}
			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
		}
		if (bitmap != null) {
			lruCache.set(Integer.toString(resId), bitmap);
		}

	}

	@Override
	public final boolean containsDrawable(int resId) {
		// Checks only for a bitmap and ignores whether the context is alive, so this can be true
		// while getDrawable returns null.
		return lruCache.get(Integer.toString(resId)) != null;
	}

}
